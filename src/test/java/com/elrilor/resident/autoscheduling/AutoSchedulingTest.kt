/*
 * Drives the Scheduling tab against StubServer: each test edits the seeded resident account or
 * packages, enters the overview, clicks through the UI, then polls server state until the app's
 * writes land. It covers the day-group windows and the note under them, the leave-at-door switch
 * with its waiver and instruction dialogs, the update alert, and the setup reminder. Results are
 * read back from account settings, residential fields, screen texts and started intents. The rule
 * orders keep the server and first-run rules outside the activity rule, so both are set up before
 * the activity launches.
 */
package com.elrilor.resident.autoscheduling

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.elrilor.resident.StubServerRule
import com.elrilor.resident.app.ui.NavigationHostActivity
import com.elrilor.resident.FirstRunSeen
import com.elrilor.resident.enterOverview
import com.elrilor.resident.screenTexts
import com.elrilor.resident.waitUntilAfterIdle
import com.elrilor.resident.waitUntilTextShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The auto-scheduling tab: windows per day group, leave-at-door, the update alert and the reminder. */
@RunWith(RobolectricTestRunner::class)
class AutoSchedulingTest {
    /**
     * Order 0 makes this and FirstRunSeen outer rules: they start before the compose rule launches
     * NavigationHostActivity and finish after it.
     */
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 0) val firstRunSeen = FirstRunSeen()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()
    /**
     * Highest order, so it runs innermost, nearest the test body, around the compose rule it is
     * given.
     */
    @get:Rule(order = 2) val failFast = com.elrilor.resident.StopClockOnFailure(rule)

    /**
     * A getter, so every use searches the server's accounts anew; first throws if none has that
     * email.
     */
    private val rita get() = StubServer.state.accounts.first { it.email == "resident@example.com" }

    /**
     * Waits for "Next available", which every day group lists, as the sign the tab has loaded.
     */
    private fun openTab() {
        rule.onNodeWithText("Scheduling").performClick()
        rule.waitUntilTextShown("Next available")
    }

    /**
     * Holds StubServer.state's monitor while check reads it, and retries after each idle until the
     * server shows the app's change.
     */
    private fun waitForServer(what: String, check: () -> Boolean) =
        rule.waitUntilAfterIdle { synchronized(StubServer.state) { check() } }

    @Test
    fun setsPreferredWindowPerDayGroup() {
        rule.enterOverview()
        openTab()
        // This window is listed only under Weekdays (see optionOrderAndNote), so the click sets
        // that group, and the server should store 1.
        rule.onNodeWithText("08:00 – 12:00").performScrollTo().performClick()
        waitForServer("weekdays") { (rita.settings["residentAutoScheduleWeekdays"] as Number).toInt() == 1 }
        // With only weekdays set, both weekend days are named and sent to Monday, the first
        // following day whose group has a window.
        rule.waitUntilTextShown("Packages that arrive on Saturday and Sunday are scheduled for Monday.")
        rule.onNodeWithText("10:00 – 14:00").performScrollTo().performClick()
        waitForServer("saturdays") { (rita.settings["residentAutoScheduleSaturdays"] as Number).toInt() == 3 }
        // Saturday now has a window, so only Sunday is left, still sent to Monday.
        rule.waitUntilTextShown("Packages that arrive on Sunday are scheduled for Monday.")
    }

    /** Each group offers "next available" first, then the server's windows by start time; the note names the days without one. */
    @Test
    fun optionOrderAndNote() {
        // A group at -2 brings the update alert; Saturday gets a real window.
        rita.settings["residentAutoScheduleWeekdays"] = -2
        rita.settings["residentAutoScheduleSaturdays"] = 3
        rule.enterOverview()
        rule.waitUntilTextShown("Please update your auto-scheduling times.")
        // The alert must be dismissed before the tab can be opened.
        rule.onNodeWithText("Confirm").performClick()
        openTab()
        val texts = rule.screenTexts()
        // Slicing from the Weekdays heading to Sunday's last window keeps texts outside the groups
        // out of the comparison.
        assertEquals(listOf("Weekdays", "Next available", "08:00 – 12:00", "17:00 – 21:00", "Saturday", "Next available",
            "10:00 – 14:00", "Sunday", "Next available", "12:00 – 16:00"),
            texts.subList(texts.indexOf("Weekdays"), texts.indexOf("12:00 – 16:00") + 1))
        // Weekdays still hold -2 and Sunday has nothing, so both are named, and Saturday, the only
        // group with a window, receives them.
        rule.waitUntilTextShown("Packages that arrive on weekdays and Sunday are scheduled for Saturday.")
        // Index 0 is the Weekdays entry, by the order just asserted; choosing it should store -1.
        rule.onAllNodesWithText("Next available")[0].performScrollTo().performClick()
        waitForServer("weekdays") { (rita.settings["residentAutoScheduleWeekdays"] as Number).toInt() == -1 }
        // Next available counts as a setting for the note: weekdays drop out and only Sunday
        // remains, now sent to Monday.
        rule.waitUntilTextShown("Packages that arrive on Sunday are scheduled for Monday.")
    }

    @Test
    // Text measured as on the phone: legacy graphics' stand-in text sizes lay the switch out under "Contact support".
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun leaveAtDoorOffAndOnWithWaiver() {
        // No waiver on record and leave-at-door off, so turning the switch on must raise the
        // waiver dialog first.
        rita.residential!!.leaveLiabilityAccepted = null
        rita.residential!!.preference = "DO_NOT_LEAVE"
        // The dialog comes for a package out for delivery in a window still to come: the seed's is today's morning.
        StubServer.state.packages.first { it.id == 5003 }.apply { start = start!!.plusDays(1); end = end!!.plusDays(1) }
        rule.enterOverview()
        openTab()
        val switch = rule.onNode(isToggleable())
        switch.assertIsOff().performClick()
        rule.waitUntilTextShown("Leave at door waiver")
        rule.onNodeWithText("Accept").performClick()
        // Accepting stores the waiver, then sets leave-at-door.
        waitForServer("waiver") { rita.residential!!.leaveLiabilityAccepted != null && rita.residential!!.preference == "LEAVE" }
        // assertIsOn throws while the switch is off; runCatching turns it into a condition
        // waitUntil can poll.
        rule.waitUntil { runCatching { switch.assertIsOn() }.isSuccess } // once the app has stored the answer
        switch.performClick()
        waitForServer("preference") { rita.residential!!.preference == "DO_NOT_LEAVE" }
        // Switching off brings the Delivery instructions dialog, whose own Contact support button
        // is pressed next.
        rule.waitUntilTextShown("Delivery instructions")
        rule.onNode(hasText("Contact support") and hasAnyAncestor(isDialog())).performClick() // the dialog's, not the support button's
        // Robolectric records started activities; nextStartedActivity takes the one the dialog's
        // button launched.
        val sms = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertNotNull(sms.getStringExtra("sms_body"))
        rule.waitUntil { runCatching { switch.assertIsOff() }.isSuccess }
    }

    /** The switch is off-limits in a building whose policy does not let couriers leave packages. */
    @Test
    fun leaveAtDoorSwitchDisabledByBuildingPolicy() {
        rita.residential!!.buildingId = 101
        rule.enterOverview()
        openTab()
        rule.onNode(isToggleable()).assertIsNotEnabled()
    }

    @Test
    fun updateNeededAlertOnOverview() {
        // A single group at -2, here Sundays, is enough to raise the alert.
        rita.settings["residentAutoScheduleSundays"] = -2
        rule.enterOverview()
        rule.waitUntilTextShown("Please update your auto-scheduling times.")
        rule.onNodeWithText("Confirm").performClick()
        // Waits for the alert's text to leave the screen after Confirm.
        rule.waitUntil { "Please update your auto-scheduling times." !in rule.screenTexts() }
    }

    /** The alert waits behind the oversize info: one modal at a time. */
    @Test
    fun updateNeededAlertWaitsForOversizeInfo() {
        rita.settings["residentAutoScheduleSundays"] = -2
        // This package's SPECIAL_DELIVERY preference is what brings the Oversized package info.
        StubServer.state.packages.first { it.id == 5008 }.preference = "SPECIAL_DELIVERY"
        rule.enterOverview()
        rule.waitUntilTextShown("Oversized package")
        // Idle first, so an alert queued behind the info would already show if it were not held
        // back.
        rule.waitForIdle()
        assertFalse("Please update your auto-scheduling times." in rule.screenTexts())
        // This Confirm belongs to the oversize info; closing it lets the waiting alert show.
        rule.onNodeWithText("Confirm").performClick()
        rule.waitUntilTextShown("Please update your auto-scheduling times.")
    }

    @Test
    fun reminderOpensTab() {
        rule.enterOverview()
        rule.waitUntilTextShown("Set up auto-scheduling")
        rule.onNodeWithText("Set up auto-scheduling").performClick()
        rule.waitUntilTextShown("Next available")
        // Opening the tab this way also removes the reminder from the screen.
        assertFalse("Set up auto-scheduling" in rule.screenTexts())
    }
}
