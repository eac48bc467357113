/*
 * Drives the notification settings screen in NavigationHostActivity against StubServer and checks
 * both the switches and the server's stored settings. StubServerRule and FirstRunSeen run
 * outermost, then the Compose rule that launches the activity, then StopClockOnFailure innermost.
 * Each toggle is followed by waitForSetting, which waits for the server's map to hold the new
 * value and then, given a row label, for the matching switch on screen. Blocking notifications
 * goes through Robolectric's NotificationManager shadow, and started activities are read from the
 * application shadow.
 */
package com.elrilor.resident.settings

import android.app.Application
import android.app.NotificationManager
import android.provider.Settings
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import com.elrilor.resident.StubServerRule
import com.elrilor.resident.app.ui.NavigationHostActivity
import com.elrilor.resident.FirstRunSeen
import com.elrilor.resident.enterOverview
import com.elrilor.resident.waitUntilAfterIdle
import com.elrilor.resident.waitUntilTextShown
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Notification settings: the switches, the blocked-push dialog, the sync on resume. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Order 0 sets up the server and the first-run rule before the Compose rule launches the
     * activity.
     */
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 0) val firstRunSeen = FirstRunSeen()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()
    @get:Rule(order = 2) val failFast = com.elrilor.resident.StopClockOnFailure(rule)

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Looked up again on every read, so it reflects the server's current map; first throws if the
     * seed has no such account.
     */
    private val settings get() = StubServer.state.accounts.first { it.email == "resident@example.com" }.settings

    /** The server has the setting and, given its name, the screen shows it (a tap reads the box). */
    private fun waitForSetting(key: String, value: Boolean, box: String? = null) {
        // waitForIdle lets the main looper run the app's coroutines; the condition alone doesn't.
        rule.waitUntilAfterIdle { synchronized(StubServer.state) { settings[key] == value } }
        // Once the server agrees, this waits up to ten seconds for a switch under the labelled row
        // in the expected state: for example, value true with box Text messages needs an on switch
        // below that label.
        if (box != null) rule.waitUntil(10_000) {
            rule.onAllNodes(isToggleable() and hasAnyAncestor(hasText(box)) and if (value) isOn() else isOff()).fetchSemanticsNodes().isNotEmpty()
        }
    }

    private fun blockNotifications() =
        shadowOf(app.getSystemService(NotificationManager::class.java)!!).setNotificationsEnabled(false)

    /**
     * hasClickAction limits the match to the clickable node carrying the label; onNode fails on
     * zero or several matches.
     */
    private fun toggle(name: String) = rule.onNode(hasText(name) and hasClickAction(), useUnmergedTree = false).performClick()

    @Test
    fun switchesNotificationsAndWarnsWhenPushBlocked() {
        rule.enterOverview()
        rule.onNodeWithText("Settings").performClick()
        rule.waitUntilTextShown("Text messages")
        // The three waits show the starting seed: SMS off, email and push on, and each toggle
        // flips its setting.
        toggle("Text messages")
        waitForSetting("residentGlobalNotificationsSMSEnabled", true, "Text messages")
        toggle("Email")
        waitForSetting("residentGlobalNotificationsEmailEnabled", false, "Email")
        toggle("Push notifications")
        waitForSetting("residentGlobalNotificationsPushEnabled", false, "Push notifications")
        // Push is already off, so the next toggle tries to turn it on while the OS refuses
        // notifications.
        blockNotifications()
        toggle("Push notifications")
        rule.waitUntilTextShown("We couldn't turn on push notifications. Please try again.")
        rule.onNodeWithText("OK").performClick()
        // OK sends the user to the app's system details page; nextStartedActivity takes that
        // intent off the queue.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertEquals(false, settings["residentGlobalNotificationsPushEnabled"])
    }

    /** On resume, push is turned off when the OS blocks notifications; with no other method left, email goes on. */
    @Test
    fun resumeTurnsPushOffWhenBlocked() {
        settings["residentGlobalNotificationsEmailEnabled"] = false
        rule.enterOverview()
        blockNotifications()
        // Going back to STARTED and then to RESUMED pauses and resumes the activity, which runs
        // the sync on resume.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        waitForSetting("residentGlobalNotificationsPushEnabled", false)
        assertEquals(true, settings["residentGlobalNotificationsEmailEnabled"])
    }
}
