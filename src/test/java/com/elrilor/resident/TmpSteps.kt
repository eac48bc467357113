package com.elrilor.resident

import androidx.compose.ui.test.junit4.AndroidComposeTestRule

// Stand-in until tpackages' enterOverview is merged.
fun AndroidComposeTestRule<*, *>.enterOverview() {
    logIn("resident@example.com", "Password1!")
    waitUntilTextShown("Hi, Rita")
    waitForIdle()
    println("AFTER LOGIN " + screenTexts())
}
