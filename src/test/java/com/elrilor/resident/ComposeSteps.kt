package com.elrilor.resident

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performTextInput
import android.widget.Button
import androidx.viewpager.widget.ViewPager

/** Steps that the job tests share, done the way a user does them. */
fun AndroidComposeTestRule<*, *>.waitUntilTextShown(text: String, substring: Boolean = true, timeoutMillis: Long = 15_000) {
    try {
        waitUntil(timeoutMillis) {
            onAllNodes(hasText(text, substring = substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    } catch (e: ComposeTimeoutException) {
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

/** The texts on screen, in order. */
fun AndroidComposeTestRule<*, *>.screenTexts(): List<String> {
    fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }
    // A dialog is a root of its own, after the activity's.
    return onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { texts(it) }
}

fun AndroidComposeTestRule<*, *>.logIn(email: String, password: String) {
    waitUntilTextShown("Log in")
    onNodeWithTag("email_input").performTextInput(email)
    onNodeWithTag("password_input").performTextInput(password)
    onNodeWithTag("login_button").performClick()
}

/**
 * Logs in as Rita and gets past the first-run screens the way a user does: closes the "storage now
 * available" sheet, swipes the intro tutorial to its last page and taps Done, and confirms the
 * pickup-scan tutorial if it shows; ends on the packages overview ("Hi, Rita").
 */
fun AndroidComposeTestRule<*, *>.enterOverview() {
    logIn("resident@example.com", "Password1!")
    // The sheet and the intro come in either order (the sheet waits for the tab screens), or not
    // at all; done once the overview has stayed clear of both for a few seconds.
    fun sheetShown() = runCatching { onNode(hasText("Fetch Storage")).assertIsDisplayed() }.isSuccess
    fun intro() = activity.findViewById<ViewPager>(R.id.intro_pager)
    var quietSince = System.currentTimeMillis()
    waitUntilOrShowScreen(45_000) {
        // With a package ready for pickup, the pickup-scan tutorial comes up once, over the sheet.
        if (onAllNodes(hasText("Scan to pick up")).fetchSemanticsNodes().isNotEmpty()) {
            onNode(hasText("Confirm")).performClick()
            waitForIdle()
        }
        if (sheetShown()) {
            onAllNodes(hasContentDescription("Close"), useUnmergedTree = true).onFirst().performClick()
            waitForIdle()
        }
        if (intro() != null) {
            runOnUiThread { intro()!!.setCurrentItem(3, false) }
            waitUntil(15_000) { activity.findViewById<Button>(R.id.introDoor_button) != null }
            runOnUiThread { activity.findViewById<Button>(R.id.introDoor_button)!!.performClick() }
            waitForIdle()
        }
        val clear = intro() == null && !sheetShown() && onAllNodes(hasText("Scan to pick up")).fetchSemanticsNodes().isEmpty() &&
            onAllNodes(hasText("HI, RITA")).fetchSemanticsNodes().isNotEmpty()
        if (!clear) quietSince = System.currentTimeMillis()
        clear && System.currentTimeMillis() - quietSince > 3_000
    }
    waitUntilTextShown("HI, RITA")
}

/** Scrolls the packages overview's list to the text and waits until it shows. */
fun AndroidComposeTestRule<*, *>.scrollOverviewTo(text: String) {
    waitUntil(15_000) { onAllNodes(hasTestTag("scrollable_current_packages_list")).fetchSemanticsNodes().isNotEmpty() }
    onNode(hasTestTag("scrollable_current_packages_list")).performScrollToNode(hasText(text, substring = true))
    waitUntilTextShown(text)
}
