/*
 * Exercises the packages screens against StubServer's seed. The tests cover how the overview
 * groups current packages, pull-to-refresh, the details and history dialogs, pickup codes, the
 * promo slot that ends in the returns card, and overview modals shown one after another. Cards are
 * scrolled into view before they are checked, since rows out of view may not be composed.
 * closeCardShowing is shared at file level and closes a card through the Close icon beside its
 * text.
 */
package com.elrilor.resident.packages

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.elrilor.resident.R
import com.elrilor.resident.StubServerRule
import com.elrilor.resident.promos.tapView
import com.elrilor.resident.app.ui.NavigationHostActivity
import com.elrilor.resident.FirstRunSeen
import com.elrilor.resident.core.data.PrefManager
import androidx.test.core.app.ApplicationProvider
import com.elrilor.resident.closeAutoSchedulingReminder
import com.elrilor.resident.enterOverview
import com.elrilor.resident.scrollOverviewTo
import com.elrilor.resident.screenTexts
import com.elrilor.resident.textLayout
import com.elrilor.resident.waitUntilOrShowScreen
import com.elrilor.resident.waitUntilTextShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Packages jobs, each from the start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PackagesJobsTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 0) val firstRunSeen = FirstRunSeen()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()

    private fun texts() = rule.screenTexts()

    /** Scrolls the overview to a card once it has come (promo cards come as their checks answer). */
    private fun scrollWhenShown(text: String) =
        rule.waitUntilOrShowScreen(15_000) { runCatching { rule.scrollOverviewTo(text) }.isSuccess }

    @Test
    fun currentPackagesGroupedWithStepperAndPill() {
        rule.enterOverview()
        // Stepper texts of the current groups, the schedule pill of the received group.
        listOf("Your packages", "Received", "Acme Books", "UPS", "Furniture Direct", "Schedule deliveries", "Scheduled", "Edit delivery", "On the way", "Ready for pickup", "Expected")
            .forEach { rule.scrollOverviewTo(it) }
        // Delivered yesterday: history, not current.
        assertFalse(texts().any { it.contains("Shoe Outlet") })
    }

    @Test
    fun refreshShowsStatusChangedOnServer() {
        rule.enterOverview()
        rule.scrollOverviewTo("Attempted")
        // Changed on the server only; the app learns of it through the swipe-down refresh below.
        StubServer.state.packages.first { it.id == 5006 }.status = "RETURN_TO_WAREHOUSE"
        // Scrolling to index 0 puts the list at its top, where a swipe down refreshes instead of
        // scrolling.
        rule.onNodeWithTag("scrollable_current_packages_list").performScrollToIndex(0).performTouchInput { swipeDown() }
        // The new status shows up as a Returned group once the refresh has come back.
        rule.waitUntil(15_000) { runCatching { rule.scrollOverviewTo("Returned") }.isSuccess }
    }

    @Test
    fun detailsDialogOfAPackage() {
        rule.enterOverview()
        // The reminder is drawn over the overview, so it is closed before the package card is
        // tapped.
        rule.closeAutoSchedulingReminder()
        rule.scrollOverviewTo("Acme Books")
        rule.onNodeWithText("Acme Books").performClick()
        rule.waitUntilTextShown("Package info")
        listOf("Received", "Not scheduled yet", "1Z999AA10123456784", "Package label", "Schedule deliveries", "Report a problem")
            .forEach { rule.waitUntilTextShown(it) }
    }

    @Test
    fun historyFromHistoryButton() {
        rule.enterOverview()
        rule.onNodeWithContentDescription("Package history").performClick()
        rule.waitUntilTextShown("Shoe Outlet")
        rule.waitUntilTextShown("Amazon")
        // Each group's date reads on one line ("Monday, Dec 14, 2026").
        val dates = rule.screenTexts().filter { Regex("\\w+, \\w+ \\d+, \\d{4}").matches(it) }
        assertFalse(dates.isEmpty())
        // The date itself is the failure message; textLayout gives the laid-out line count, which
        // must be 1.
        dates.forEach { assertEquals(it, 1, rule.textLayout(it).lineCount) }
        rule.onNodeWithText("Shoe Outlet").performClick()
        rule.waitUntilTextShown("Delivered")
        rule.waitUntilTextShown("Delivery receipt")
    }

    @Test
    fun pickupCodeAndWarehouseHours() {
        rule.enterOverview()
        rule.scrollOverviewTo("Ready for pickup")
        rule.onNodeWithTag("scrollable_current_packages_list").performScrollToNode(hasContentDescription("Pickup QR code"))
        // performSemanticsAction(OnClick) calls the node's click action directly instead of
        // touching its position.
        rule.onNodeWithContentDescription("Pickup QR code").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntilTextShown("Rita Resident")
        // Tapping the status text opens the pickup location and its hours.
        rule.onNodeWithText("Ready for pickup").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntilTextShown("Pickup location")
        rule.waitUntilTextShown("Pickup hours")
    }

    @Test
    fun returnsInstructions() {
        // The returns button takes the promo slot once the cards above it are closed: the
        // auto-scheduling reminder drawn over the overview, then the delivery rating, storage
        // coupon and treats cards, each in turn.
        rule.enterOverview()
        rule.closeAutoSchedulingReminder()
        // The rating card's dismiss control is a View found by id, tapped through tapView.
        rule.tapView(R.id.residentCsat_dismissButton)
        scrollWhenShown("Special offer")
        rule.closeCardShowing("Special offer")
        scrollWhenShown("See treats")
        rule.closeCardShowing("See treats")
        scrollWhenShown("Need to send a return?")
        rule.onNodeWithText("Need to send a return?").performClick()
        rule.waitUntilTextShown("Returns made easy")
        rule.waitUntilTextShown("Leasing office, 300 Riverside Drive")
    }

    @Test
    fun overviewModalsOneAtATime() {
        // Account 1's record is changed directly: a null termsAccepted brings the terms modal
        // back, and the preference queues the pickup scan tutorial as well.
        val residential = StubServer.state.account(1).residential!!
        residential.termsAccepted = null
        PrefManager(ApplicationProvider.getApplicationContext()).showPickupScanTutorial = true
        rule.enterOverview()
        rule.waitUntilTextShown("Terms of use")
        // While the terms show, the tutorial is not on screen, so only one modal is up at a time.
        assertFalse(texts().contains("Scan to pick up"))
        // The single toggle is the terms' acceptance; onLast picks the last "Close" in tree order.
        rule.onNode(isToggleable()).performClick()
        rule.onAllNodesWithText("Close").onLast().performClick()
        rule.waitUntil(5_000) { !texts().contains("Terms of use") }
        // Closing with the toggle on has stored the acceptance on the server.
        assertNotNull(residential.termsAccepted)
        rule.waitUntilTextShown("Scan to pick up") // then the next one
    }
}

/** Taps the "Close" icon of the card showing [text] (in the card's own text or in a child's). */
fun AndroidComposeTestRule<*, *>.closeCardShowing(text: String) {
    // Substring matching, so a card whose text only contains the given text still counts.
    val inCard = hasText(text, substring = true)
    // The Close icon is a sibling of the text, or of a node with a child holding it; onNode fails
    // unless exactly one icon matches.
    onNode(hasContentDescription("Close") and (hasParent(inCard) or hasParent(hasAnyChild(inCard)))).performClick()
}
