/*
 * Checks two drawing details of the overview, using native graphics so the bitmap holds real
 * pixels. Every bottom tab label must fit on one line. The history button's placeholder must be
 * icon-sized, with the header colour showing through its word.
 */
package com.elrilor.resident

import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import com.elrilor.resident.app.ui.NavigationHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The placeholder art on Rita's overview, measured and drawn as on the phone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaceholderArtTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 0) val firstRunSeen = FirstRunSeen()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()

    @Test
    fun tabLabelsOneLineAndHistoryButtonIconSizedWithItsWord() {
        rule.enterOverview()
        // Each tab's label on one line.
        for (label in listOf("Packages", "Scheduling", "Storage", "Settings", "Profile")) {
            // A selectable ancestor limits the match to the tab bar, so the same word elsewhere on
            // screen doesn't count.
            val node = rule.onNode(hasText(label) and hasAnyAncestor(isSelectable()), useUnmergedTree = true).fetchSemanticsNode()
            val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }
            assertEquals(label, 1, layout.single().lineCount)
        }
        // The history button's placeholder is the size of the 24dp icon it stands for...
        val icon = rule.onNodeWithContentDescription("Package history", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        assertEquals(with(rule.density) { 24.dp.toPx() }, icon.width)
        // ...and its word, cut out of the tinted shape, shows the header's colour inside it.
        val bitmap = rule.screenBitmap()
        // Four pixels left of the button is taken as header background, and one pixel below its
        // top edge as the shape's tint.
        val header = bitmap.getPixel(icon.left.toInt() - 4, icon.center.y.toInt())
        val shape = bitmap.getPixel(icon.center.x.toInt(), icon.top.toInt() + 1)
        // Near means the summed red, green and blue differences are under 60; for example,
        // (255,0,0) and (230,10,0) differ by 35.
        fun near(a: Int, b: Int) = listOf(Color::red, Color::green, Color::blue).sumOf { Math.abs(it(a) - it(b)) } < 60
        // Sampling stays 2 px in from the sides and 6 px in from the top and bottom, away from
        // anti-aliased edges.
        val inside = (icon.left.toInt() + 2 until icon.right.toInt() - 2).flatMap { x ->
            (icon.top.toInt() + 6 until icon.bottom.toInt() - 6).map { y -> bitmap.getPixel(x, y) }
        }
        // Fails if the shape matches the header, or if no inner pixel does.
        assertTrue("the history button shows a bare shape", !near(header, shape) && inside.any { near(it, header) })
    }
}
