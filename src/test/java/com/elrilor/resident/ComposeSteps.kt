/*
 * Extension helpers on the compose test rule that wait for screens and act as a user would, plus
 * the FirstRunSeen rule. The waiting helpers turn a compose timeout into an AssertionError that
 * lists every text screenTexts finds, so a failure shows where the app stopped. enterOverview
 * builds on logIn, which first waits for the login screen.
 */
package com.elrilor.resident

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.elrilor.resident.core.data.PrefManager
import org.junit.rules.ExternalResource

/** Steps that the job tests share, done the way a user does them. */
fun AndroidComposeTestRule<*, *>.waitUntilTextShown(text: String, substring: Boolean = true, timeoutMillis: Long = 15_000) {
    try {
        waitUntil(timeoutMillis) {
            // The unmerged tree also counts text inside merged nodes such as buttons. With
            // substring on, "Log in" also matches a longer text that contains it.
            onAllNodes(hasText(text, substring = substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    } catch (e: ComposeTimeoutException) {
        // The timeout is kept as the cause, and the screen is read only when the wait fails.
        throw AssertionError("\"$text\" not shown; the screen shows ${screenTexts()}", e)
    }
}

/** waitUntil, failing with the texts on screen. */
fun AndroidComposeTestRule<*, *>.waitUntilOrShowScreen(timeoutMillis: Long, condition: () -> Boolean) {
    try {
        waitUntil(timeoutMillis, condition)
    } catch (e: ComposeTimeoutException) {
        throw AssertionError("still waiting; the screen shows ${screenTexts()}", e)
    }
}

/** waitUntil for app state: Robolectric's paused main looper runs only when idled, which waitUntil alone does not do. */
fun AndroidComposeTestRule<*, *>.waitUntilAfterIdle(timeoutMillis: Long = 10_000, condition: () -> Boolean) =
    waitUntil(timeoutMillis) { waitForIdle(); condition() }

/** How the node showing [text] laid it out (its lines, its colour). */
fun AndroidComposeTestRule<*, *>.textLayout(text: String): TextLayoutResult {
    val layouts = mutableListOf<TextLayoutResult>()
    // onNode fails if several nodes match; single then requires exactly one layout from the
    // action.
    onNode(hasText(text, substring = true)).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
    return layouts.single()
}

/** The screen as drawn (real pixels need GraphicsMode.NATIVE). */
fun AndroidComposeTestRule<*, *>.screenBitmap(): Bitmap {
    // The content view's first child is the app's root view, so the bitmap takes its size rather
    // than the window's.
    val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    // runOnUiThread returns only after the drawing is done, so the bitmap is complete when handed
    // back.
    runOnUiThread { root.draw(Canvas(bitmap)) }
    return bitmap
}

/** The texts on screen, in order. */
fun AndroidComposeTestRule<*, *>.screenTexts(): List<String> {
    // Depth first, with each node's own texts before its children's, which keeps the order they
    // hold in the tree.
    fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }
    // A dialog is a root of its own, after the activity's.
    return onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { texts(it) }
}

fun AndroidComposeTestRule<*, *>.logIn(email: String, password: String) {
    waitUntilTextShown("Log in")
    waitForIdle() // the start's transition done, so that what is typed stays in the form
    // Fields are found by test tag, so a change to their visible labels doesn't break login.
    onNodeWithTag("email_input").performTextInput(email)
    onNodeWithTag("password_input").performTextInput(password)
    onNodeWithTag("login_button").performClick()
}

/**
 * This phone has been through the first-run screens before (the intro, the "storage now available"
 * sheet and, unless asked otherwise, the pickup-scan tutorial): a returning resident. A rule, so
 * that it is written before the app starts and reads it.
 */
class FirstRunSeen(private val pickupScanTutorialSeen: Boolean = true) : ExternalResource() {
    override fun before() {
        PrefManager(ApplicationProvider.getApplicationContext()).apply {
            hasShownTutorial = true
            storagePromoSeen = true
            // The argument is inverted: FirstRunSeen(false) sets showPickupScanTutorial to true,
            // so that tutorial is still due.
            showPickupScanTutorial = !pickupScanTutorialSeen
        }
    }
}

/**
 * Logs in as Rita (with [FirstRunSeen]) and waits for the packages overview ("Hi, Rita") with her
 * packages listed: until they come the overview is the empty view, and its promo cards go with it.
 */
fun AndroidComposeTestRule<*, *>.enterOverview() {
    logIn("resident@example.com", "Password1!")
    waitUntilTextShown("HI, RITA", timeoutMillis = 60_000)
    // The greeting can appear before the packages do; this waits for the list itself.
    waitUntil(15_000) { onAllNodes(hasTestTag("scrollable_current_packages_list")).fetchSemanticsNodes().isNotEmpty() }
}

/** Closes the auto-scheduling reminder that comes up over Rita's overview (drawn over the list, it takes its taps). */
fun AndroidComposeTestRule<*, *>.closeAutoSchedulingReminder() {
    waitUntilTextShown("Set up auto-scheduling")
    // Matching through the sibling picks the reminder's own Close rather than any other Close on
    // screen.
    onNode(hasContentDescription("Close") and hasAnySibling(hasText("Set up auto-scheduling"))).performClick()
    // Once the reminder's text is gone, taps reach the list under it again.
    waitUntil { "Set up auto-scheduling" !in screenTexts() }
}

/** Scrolls the packages overview's list to the text and waits until it shows. */
fun AndroidComposeTestRule<*, *>.scrollOverviewTo(text: String) {
    // The list must exist before it can be scrolled, and performScrollToNode fails if no item
    // matches.
    waitUntil(15_000) { onAllNodes(hasTestTag("scrollable_current_packages_list")).fetchSemanticsNodes().isNotEmpty() }
    onNode(hasTestTag("scrollable_current_packages_list")).performScrollToNode(hasText(text, substring = true))
    waitUntilTextShown(text)
}
