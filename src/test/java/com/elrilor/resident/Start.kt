/*
 * Waits until the merged tree shows any text, then lets the screen go idle. It prints the texts
 * from the unmerged tree and saves a PNG of the window's decor view, which covers more than
 * ComposeSteps.screenBitmap's content root.
 */
package com.elrilor.resident

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import com.elrilor.resident.app.ui.NavigationHostActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command's host part (see README): runs the real App and NavigationHostActivity
 * under Robolectric against the stand-in server, waits for the first screen, prints its texts
 * and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()

    @Test
    fun start() {
        rule.waitUntil(20_000) { texts(rule.onRoot().fetchSemanticsNode()).isNotEmpty() }
        // Going idle first lets pending recompositions land before the texts are read and the
        // picture is taken.
        rule.waitForIdle()
        println("Texts on screen:")
        texts(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println("  $it") }
        // The path is relative to the test's working directory, and an existing file is
        // overwritten.
        val file = File("target/start-screen.png")
        file.outputStream().use {
            val view = rule.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println("Screenshot: ${file.absolutePath}")
    }

    /**
     * Unlike ComposeSteps.screenTexts, this also takes EditableText, so typed field contents show
     * up.
     */
    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (n.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) } ?: emptyList()) +
            n.children.flatMap { texts(it) }
}
