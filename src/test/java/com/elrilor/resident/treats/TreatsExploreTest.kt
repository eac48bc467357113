package com.elrilor.resident.treats

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.elrilor.resident.*
import com.elrilor.resident.storage.shown
import com.elrilor.resident.app.ui.NavigationHostActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TreatsExploreTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()

    @Test
    fun explore() {
        timber.log.Timber.plant(timber.log.Timber.DebugTree())
        rule.shown("Log in")
        rule.logIn("resident@example.com", "Password1!")
        rule.shown("Learn more")
        rule.onNodeWithContentDescription("Close").performClick()
        Thread.sleep(8000); rule.waitForIdle()
        println("SCREEN1 " + rule.screenTexts())
        rule.onNodeWithText("Packages").performClick()
        Thread.sleep(3000); rule.waitForIdle()
        println("SCREEN2 " + rule.screenTexts())
    }
}
