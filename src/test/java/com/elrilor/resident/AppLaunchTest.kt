package com.elrilor.resident

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.test.core.app.ActivityScenario
import com.elrilor.resident.app.ui.NavigationHostActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: a fresh install shows the login screen; a stored session goes to the overview. */
@RunWith(RobolectricTestRunner::class)
class AppLaunchTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()

    @Test
    fun freshInstallShowsLogin() {
        rule.waitUntilTextShown("Log in")
        rule.onNodeWithTag("email_input").assertExists()
        rule.onNodeWithTag("password_input").assertExists()
    }

    @Test
    fun storedSessionOpensOverview() {
        rule.logIn("resident@example.com", "Password1!")
        rule.waitUntilTextShown("Hi, Rita")
        ActivityScenario.launch(NavigationHostActivity::class.java).use {
            rule.waitUntilTextShown("Hi, Rita")
        }
    }
}
