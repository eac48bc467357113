package com.elrilor.resident

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput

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
