package com.elrilor.resident

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.assertIsNotDisplayed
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

/** The texts on screen, in order. */
fun AndroidComposeTestRule<*, *>.screenTexts(): List<String> {
    fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }
    return texts(onRoot(useUnmergedTree = true).fetchSemanticsNode())
}

fun AndroidComposeTestRule<*, *>.logIn(email: String, password: String) {
    waitUntilTextShown("Log in")
    onNodeWithTag("email_input").performTextInput(email)
    onNodeWithTag("password_input").performTextInput(password)
    onNodeWithTag("login_button").performClick()
}

/**
 * Logs in as Rita and gets past the first-run screens the way a user does: closes the "storage now
 * available" sheet, swipes the intro tutorial to its last page and taps Done, and closes any
 * modal shown first; ends on the packages overview ("Hi, Rita").
 */
fun AndroidComposeTestRule<*, *>.enterOverview() {
    logIn("resident@example.com", "Password1!")
    waitUntilTextShown("Fetch Storage")
    onAllNodes(hasContentDescription("Close"), useUnmergedTree = true).onFirst().performClick()
    waitUntil(15_000) { runCatching { onNode(hasText("Fetch Storage")).assertIsNotDisplayed() }.isSuccess }
    waitUntil(15_000) { activity.findViewById<ViewPager>(R.id.intro_pager) != null }
    runOnUiThread { activity.findViewById<ViewPager>(R.id.intro_pager)!!.setCurrentItem(3, false) }
    waitUntil(15_000) { activity.findViewById<Button>(R.id.introDoor_button) != null }
    runOnUiThread { activity.findViewById<Button>(R.id.introDoor_button)!!.performClick() }
    waitUntilTextShown("Hi, Rita")
}
