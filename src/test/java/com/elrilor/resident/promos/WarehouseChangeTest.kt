/*
 * Turns on the warehouse-address-changed feature through a seed edit and walks through its promo.
 * The test copies the new address to the clipboard, opens the detail and acknowledges it with Got
 * it. It then checks that the promo no longer appears on the overview. The order-0 rules prepare
 * the server and the first-run state before the activity rule launches the app.
 */
package com.elrilor.resident.promos

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.elrilor.resident.StubServerRule
import com.elrilor.resident.app.ui.NavigationHostActivity
import com.elrilor.resident.FirstRunSeen
import com.elrilor.resident.closeAutoSchedulingReminder
import com.elrilor.resident.enterOverview
import com.elrilor.resident.waitUntilAfterIdle
import com.elrilor.resident.waitUntilTextShown
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The warehouse address changed promo and its detail. */
@RunWith(RobolectricTestRunner::class)
class WarehouseChangeTest {
    /**
     * Inserts the key, with an empty object, ahead of the seed's own features.
     */
    @get:Rule(order = 0) val server = StubServerRule(seedWith("\"features\": {" to "\"features\": {\"warehouse-address-changed\": {}, "))
    @get:Rule(order = 0) val firstRunSeen = FirstRunSeen()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()

    @Test
    fun promoCopiesAddressAndDetailAcknowledgesIt() {
        rule.enterOverview()
        rule.closeAutoSchedulingReminder()
        rule.waitUntilTextShown("1200 Depot Road")
        rule.onNodeWithText("Copy").performClick()
        val clipboard = rule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy may land after the click returns, so the clip is awaited before it is read.
        rule.waitUntilAfterIdle { clipboard.primaryClip != null }
        val copied = clipboard.primaryClip!!.getItemAt(0).text.toString()
        // The copied text doubles as the failure message, so a failed run shows what was actually
        // copied.
        assertTrue(copied, copied.contains("1200 Depot Road"))
        rule.onNodeWithText("See new address").performClick()
        rule.waitUntilTextShown("Got it")
        // Scrolls first, since the button may sit below the visible part of the detail.
        rule.onNodeWithText("Got it").performScrollTo().performClick()
        // Acknowledged, the app leaves the detail for the profile tab.
        rule.waitUntilTextShown("Packages", substring = false)
        rule.onNodeWithText("Packages").performClick()
        // The greeting marks the overview as shown again.
        rule.waitUntilTextShown("HI, RITA")
        // The promo is gone once no node carries its button text; checking this only after the
        // overview is back keeps an unloaded screen from passing.
        rule.waitUntil { rule.onAllNodes(hasText("See new address")).fetchSemanticsNodes().isEmpty() }
    }
}
