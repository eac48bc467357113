/*
 * Runs the delivery scheduling flows from the overview against StubServer and checks both the
 * screens and the server's mutable state. The flows cover booking a window, a first booking with
 * the leave-at-door waiver, a warehouse pickup followed by the service delay notice, a
 * cancellation and the oversize package notices. Each test may change StubServer.state before
 * enterOverview to set up its case, then uses openScheduling, pickDate and pickFirstWindow in that
 * order. The date picker is a Material dialog of legacy Views, so pickDate walks its view tree
 * instead of Compose nodes.
 */
package com.elrilor.resident.scheduling

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.elrilor.resident.StubServerRule
import com.elrilor.resident.app.ui.NavigationHostActivity
import com.elrilor.resident.FirstRunSeen
import com.elrilor.resident.core.data.PrefManager
import androidx.test.core.app.ApplicationProvider
import com.elrilor.resident.closeAutoSchedulingReminder
import com.elrilor.resident.enterOverview
import com.elrilor.resident.scrollOverviewTo
import com.elrilor.resident.screenTexts
import com.elrilor.resident.waitUntilTextShown
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Scheduling jobs, each from the start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SchedulingJobsTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 0) val firstRunSeen = FirstRunSeen()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()

    /**
     * Fixed to the America/Chicago zone, so the date does not follow the machine's own zone.
     */
    private val tomorrow = LocalDate.now(ZoneId.of("America/Chicago")).plusDays(1)

    /** From the overview, the package's details dialog and its schedule (or edit) button. */
    private fun openScheduling(sender: String, button: String) {
        rule.closeAutoSchedulingReminder() // drawn over the list, where the package's card may scroll to
        rule.scrollOverviewTo(sender)
        rule.onNodeWithText(sender).performClick()
        rule.waitUntilTextShown("Package info")
        // The button text may appear more than once; the last match is scrolled into view and
        // tapped.
        rule.onAllNodesWithText(button).onLast().performScrollTo().performClick()
        rule.waitUntilTextShown("Choose a delivery time")
    }

    /** Opens the date picker from the date row and picks the date. */
    private fun pickDate(date: LocalDate) {
        val texts = rule.screenTexts()
        // The date row is taken as the text that follows the heading in the screen's order, and
        // tapping it opens the picker.
        rule.onNodeWithText(texts[texts.indexOf("Choose a delivery time") + 1]).performClick()
        // The Material date picker keys days by UTC midnight in milliseconds, so the target day is
        // expressed the same way for comparison with the grid's items.
        val target = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        // Looked up on each use instead of being kept, so every step reads the picker fragment as
        // it is now.
        fun picker() = rule.activity.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().firstOrNull()
        rule.waitUntil(10_000) { picker()?.dialog?.isShowing == true }
        // Collects every GridView in the dialog, depth first; each grid shows one month of days.
        fun grids(v: View): List<GridView> = when (v) {
            is GridView -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { grids(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Up to three tries. Each try either clicks the target in a month grid or moves to the
        // next month, so the date must fall in one of the first three months the picker shows.
        repeat(3) {
            var picked = false
            rule.runOnUiThread {
                val root = picker()!!.dialog!!.window!!.decorView
                for (grid in grids(root)) {
                    // Positions are scanned through the adapter; a grid without the target is
                    // skipped.
                    val pos = (0 until grid.adapter.count).firstOrNull { grid.adapter.getItem(it) == target } ?: continue
                    // A GridView's children cover only its visible positions, so the child index
                    // is the position minus the first visible one. For example, position 20 with
                    // the first visible position at 7 gives child 13.
                    grid.performItemClick(grid.getChildAt(pos - grid.firstVisiblePosition), pos, grid.adapter.getItemId(pos))
                    picked = true
                }
                if (!picked) root.findViewById<View>(com.google.android.material.R.id.month_navigation_next)!!.performClick()
            }
            // Lets the click or the month change settle before the result is checked.
            rule.waitForIdle()
            if (picked) {
                // Confirming applies the selection and closes the dialog.
                rule.runOnUiThread { picker()!!.dialog!!.window!!.decorView.findViewById<Button>(com.google.android.material.R.id.confirm_button)!!.performClick() }
                rule.waitForIdle()
                return
            }
        }
        // Reached only after all three tries missed the date.
        throw AssertionError("$date not in the date picker")
    }

    private fun pickFirstWindow() {
        // Window rows are matched by the en dash in their text; the wait covers loading the
        // windows for the picked date, and the first match is tapped.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("–", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasText("–", substring = true)).onFirst().performClick()
    }

    @Test
    fun scheduleDeliveryShowsCompletedAndScheduledOnOverview() {
        rule.enterOverview()
        openScheduling("Acme Books", "Schedule deliveries")
        // Cancel only for a scheduled (or pickup-requested) package.
        assertFalse(rule.screenTexts().contains("Cancel delivery"))
        pickDate(tomorrow)
        pickFirstWindow()
        rule.onNodeWithText("Schedule").performClick()
        rule.waitUntilTextShown("Delivery scheduled")
        // The server's own record for package 5001 shows the booking.
        assertEquals("DELIVERY_SCHEDULED", StubServer.state.packages.first { it.id == 5001 }.status)
        rule.onNodeWithText("Close").performClick()
        // Back on the overview, the package's group is scheduled: tomorrow's first window of the warehouse's plan.
        val first = StubServer.state.windowPlans(StubServer.state.warehouse(10)).filter { tomorrow.dayOfWeek in it.days }.minOf { it.start }
        // Formats the start in the US pattern, so a 9:00 in the morning reads "9:00 AM" after
        // "Scheduled for Tomorrow, ".
        rule.scrollOverviewTo("Scheduled for Tomorrow, ${first.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))}")
        rule.scrollOverviewTo("Acme Books")
    }

    @Test
    fun firstBookingLeaveAtDoorWithWaiver() {
        // This is the server's live object, so the changes below set up the case and the final
        // assertions read what the app sent.
        val residential = StubServer.state.account(1).residential!!
        residential.preference = "DO_NOT_LEAVE"
        // Clearing the acceptance and setting DO_NOT_LEAVE makes this the account's first
        // leave-at-door booking.
        residential.leaveLiabilityAccepted = null
        rule.enterOverview()
        openScheduling("Acme Books", "Schedule deliveries")
        pickDate(tomorrow)
        pickFirstWindow()
        rule.onNodeWithText("Schedule").performClick()
        rule.waitUntilTextShown("Leave it at my door")
        // Its box, then Continue without the agreement box.
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.onNodeWithText("Continue").performClick()
        rule.waitUntilTextShown("Please accept the leave-at-door terms to continue.")
        // Index 2 is the agreement box that the error asked for.
        rule.onAllNodes(isToggleable())[2].performClick()
        rule.onNodeWithText("Continue").performClick()
        rule.waitUntilTextShown("Accept")
        rule.onNodeWithText("Accept").performClick()
        rule.waitUntilTextShown("Delivery scheduled")
        // The server now holds the new preference and a recorded acceptance.
        assertEquals("LEAVE", residential.preference)
        assertNotNull(residential.leaveLiabilityAccepted)
    }

    @Test
    fun warehousePickupRequestThenServiceDelay() {
        @Suppress("UNCHECKED_CAST")
        (StubServer.state.features as MutableMap<String, Any?>)["display-service-delay-message"] = emptyMap<String, Any?>()
        rule.enterOverview()
        openScheduling("Acme Books", "Schedule deliveries")
        pickDate(tomorrow)
        // The pickup choice is offered after a date has been picked, and no window is chosen for
        // it.
        rule.waitUntilTextShown("Pick up at the warehouse")
        rule.onNodeWithText("Pick up at the warehouse").performClick()
        rule.onNodeWithText("Schedule").performClick()
        rule.waitUntilTextShown("Pickup selected")
        rule.waitUntilTextShown("1200 Depot Road")
        // Package 5001 is recorded as a pickup request rather than a delivery.
        assertEquals("PICKUP_REQUESTED", StubServer.state.packages.first { it.id == 5001 }.status)
        rule.onNodeWithText("Close").performClick()
        // The delay notice follows the close because of the flag set above.
        rule.waitUntilTextShown("Service delay")
        rule.onNodeWithText("OK").performClick()
        rule.scrollOverviewTo("Ready for pickup")
    }

    @Test
    fun cancelScheduledDeliveryNamesSender() {
        rule.enterOverview()
        // This package is already scheduled, so its button reads Edit delivery instead of Schedule
        // deliveries.
        openScheduling("Garden Supply", "Edit delivery")
        rule.onNodeWithText("Cancel delivery").performClick()
        rule.waitUntilTextShown("Cancel the delivery of your package from Garden Supply?")
        // Two nodes now carry this text; the last one is tapped to confirm the cancellation.
        rule.onAllNodesWithText("Cancel delivery").onLast().performClick()
        rule.waitUntilTextShown("Delivery cancelled")
        // A cancelled package returns to RECEIVED on the server.
        assertEquals("RECEIVED", StubServer.state.packages.first { it.id == 5002 }.status)
    }

    @Test
    fun oversizeInfoOnceThenDeliveryThenConfirmationDialog() {
        // Set before launch, so the overview already sees the package as needing a special
        // delivery.
        StubServer.state.packages.first { it.id == 5008 }.preference = "SPECIAL_DELIVERY"
        rule.enterOverview()
        // The info modal comes up for the received package that needs a special delivery, and stays until confirmed; once only.
        rule.waitUntilTextShown("Oversized package")
        rule.onNodeWithText("Confirm").performClick()
        // Fails unless the modal text disappears within five seconds of confirming.
        rule.waitUntil(5_000) { !rule.screenTexts().contains("Oversized package") }
        // The stored flag is cleared, so the modal does not come up on later launches.
        assertFalse(PrefManager(ApplicationProvider.getApplicationContext()).isFirstOversize)
        // A single package, so the button reads Schedule delivery.
        openScheduling("Furniture Direct", "Schedule delivery")
        pickDate(tomorrow)
        pickFirstWindow()
        rule.onNodeWithText("Schedule").performClick()
        rule.waitUntilTextShown("Delivery scheduled")
        rule.onNodeWithText("Close").performClick()
        // A second notice, specific to the oversized package, comes up after the success screen is
        // closed.
        rule.waitUntilTextShown("Oversized delivery scheduled")
        rule.onNodeWithText("Confirm").performClick()
        rule.scrollOverviewTo("Furniture Direct")
    }
}
