/*
 * Checks the storage coupon card on the overview. Tapping the card copies its code to the
 * clipboard, and its LEARN MORE button opens the storage shop with the code kept in the storage
 * repository. The test runs against StubServer with the first-run screens marked seen, and it
 * clears the seeded batches first so the coupon card is the one in the promo slot.
 */
package com.elrilor.resident.storage

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.elrilor.resident.FirstRunSeen
import com.elrilor.resident.StubServerRule
import com.elrilor.resident.app.ui.NavigationHostActivity
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.enterOverview
import com.elrilor.resident.closeAutoSchedulingReminder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The storage coupon card on the overview (storage job 7); closing it is in the returns test. */
@RunWith(RobolectricTestRunner::class)
class StorageCouponCardTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 0) val firstRunSeen = FirstRunSeen()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()

    @Test
    fun tapCopiesCodeAndClaimKeepsItForTheShop() {
        StubServer.state.batches.clear() // no delivery to rate: its card would take the promo slot
        rule.enterOverview()
        rule.closeAutoSchedulingReminder()
        rule.shown("Special offer")
        // Invokes the node's OnClick semantics action directly instead of injecting a touch.
        rule.onNodeWithText("Special offer").performSemanticsAction(SemanticsActions.OnClick)
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
        assertEquals("1FREE", clipboard.primaryClip!!.getItemAt(0).text.toString())
        rule.onNodeWithText("LEARN MORE").performClick()
        rule.shown("Choose your boxes")
        // The claimed code must be held in the storage repository that GlobalScope provides, not
        // only copied to the clipboard.
        assertEquals("1FREE", GlobalScope.value.storageRepoProvider.get().couponCode)
    }
}
