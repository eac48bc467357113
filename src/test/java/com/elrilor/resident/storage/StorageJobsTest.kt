/*
 * Runs storage flows from login: the promo sheet's state, the subscription list, return requests
 * by SMS and email, the box shop, cart totals, promo codes and payment. Each test seeds
 * StubServer's subscriptions or building first, drives the UI, then reads back screen texts,
 * started intents or what the server received. openStorage logs in and gets past the intro when it
 * shows, openCartWithOneMedium builds on it, and shown waits up to a minute for a text.
 * PaymentSheetContract.nextResult decides how the payment sheet returns and is set back to
 * Canceled after every test.
 */
package com.elrilor.resident.storage

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.elrilor.resident.StubServerRule
import com.elrilor.resident.app.ui.NavigationHostActivity
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.elrilor.resident.R
import com.elrilor.resident.logIn
import com.elrilor.resident.screenTexts
import com.elrilor.resident.storage.ui.StoragePromoViewModel
import com.elrilor.resident.waitUntilTextShown
import com.stripe.android.paymentsheet.PaymentSheetContract
import com.stripe.android.paymentsheet.PaymentSheetResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Storage jobs, each from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StorageJobsTest {
    @get:Rule(order = 0) val server = StubServerRule()
    /**
     * Order 1 launches the activity after the order-0 server rule is in place.
     */
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()

    /**
     * nextResult outlives a test, so without this a Completed or Failed set by one test would
     * carry into the next.
     */
    @After fun unpaid() { PaymentSheetContract.nextResult = PaymentSheetResult.Canceled }

    /**
     * Builds a subscription in the server's shape from short product keys: "s" to 2 gives priceId
     * price_s, productId prod_s, productName box-s and quantity 2, shown as "2 × small".
     */
    private fun subscription(id: String, date: String, vararg items: Pair<String, Int>) =
        mapOf("subscriptionId" to id, "status" to "active", "createdDate" to date, "items" to items.map { (product, qty) ->
            mapOf("priceId" to "price_$product", "quantity" to qty, "productId" to "prod_$product",
                "productName" to "box-$product", "productDescription" to "")
        })

    /** While the building can't be had, the storage sheet is not offered with a blank name (and so used up). */
    @Test
    fun storagePromoWaitsForTheBuilding() {
        (StubServer.state.building(StubServer.state.account(1).residential!!.buildingId) as MutableMap<String, Any?>).remove("name")
        rule.shown("Log in")
        rule.logIn("resident@example.com", "Password1!")
        // A lambda, so each call re-reads the view state; ViewModelProvider on the activity
        // returns its existing instance once one has been created.
        val promo = { ViewModelProvider(rule.activity)[StoragePromoViewModel::class.java].viewState.value }
        // Waits until storage and a base price are both loaded, so showPromo is read only after
        // they have arrived.
        rule.waitUntil(60_000) { promo().hasStorage && promo().basePrice != null }
        assertFalse(promo().showPromo)
    }

    @Test
    fun subscriptionsAreGroupedByOrderDate() {
        // Key 1L is the logged-in account's id, the same 1 the return SMS quotes as User ID.
        StubServer.state.subscriptions[1L] = mutableListOf(
            subscription("sub_a", "2026-03-01T15:00:00.000+0000", "s" to 2, "l" to 1),
            subscription("sub_b", "2026-04-10T15:00:00.000+0000", "m" to 3),
        )
        rule.openStorage()
        rule.shown("My storage")
        val texts = rule.screenTexts()
        // Each createdDate is shown as month/day/two-digit year, and "s", "l" and "m" read as
        // small, large and medium; texts is the failure message.
        assertTrue(texts.toString(), texts.containsAll(listOf("3/1/26", "2 × small", "1 × large", "4/10/26", "3 × medium")))
        // Each date must come before its own items, which ties the items to their order.
        assertTrue(texts.indexOf("3/1/26") < texts.indexOf("2 × small") && texts.indexOf("4/10/26") < texts.indexOf("3 × medium"))
    }

    @Test
    fun noSubscriptionsGoesOnToTheShop() {
        rule.openStorage()
        // With no subscription for the account, storage goes straight to the shop.
        rule.shown("Choose your boxes")
    }

    @Test
    fun requestReturnBySmsAndEmail() {
        StubServer.state.subscriptions[1L] = mutableListOf(subscription("sub_a", "2026-03-01T15:00:00.000+0000", "s" to 1))
        rule.openStorage()
        rule.shown("Request return")
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        rule.onNodeWithText("Request return").performClick()
        rule.onNodeWithText("SMS (quickest)").performClick()
        // peekNextStartedActivity looks without removing, so polling leaves the intent for
        // nextStartedActivity to take.
        rule.waitUntil(30_000) { app.peekNextStartedActivity() != null }
        // Taking it empties the queue, so the email step below waits for a fresh launch.
        val sms = app.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:15555550100", sms.dataString)
        assertEquals("User ID: 1\nSubscription ID: sub_a\nHi! I'd like to access my storage.", sms.getStringExtra("sms_body"))
        rule.onNodeWithText("Request return").performClick()
        rule.onNodeWithText("Email").performClick()
        rule.waitUntil(30_000) { app.peekNextStartedActivity() != null }
        val email = app.nextStartedActivity
        // A bare mailto: with the address in EXTRA_EMAIL and the same subscription line in the
        // text.
        assertEquals("mailto:", email.dataString)
        assertEquals(listOf("support@company.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Subscription ID: sub_a"))
    }

    @Test
    fun requestReturnBySmsWithNoSmsAppKeepsStorageOpen() {
        StubServer.state.subscriptions[1L] = mutableListOf(subscription("sub_a", "2026-03-01T15:00:00.000+0000", "s" to 1))
        rule.openStorage()
        rule.shown("Request return")
        // Like a phone with no SMS app: an intent that no activity handles is refused.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).checkActivities(true)
        rule.onNodeWithText("Request return").performClick()
        rule.onNodeWithText("SMS (quickest)").performClick()
        rule.waitForIdle()
        // The refused launch must leave the storage screen with its Request return button in
        // place.
        rule.shown("Request return")
    }

    @Test
    fun shopShowsPricesWithCouponAndBinDetailsAndAddsToCart() {
        rule.openStorage()
        rule.shown("Choose your boxes")
        // Medium first; the flag's 10% coupon discounts it, the full price struck through beneath.
        rule.shown("$13.49/month")
        // $14.99 is the full price; 14.99 less 10% is 13.491, shown as $13.49.
        assertTrue(rule.screenTexts().containsAll(listOf("Medium box", "10% off", "$14.99/month")))
        rule.onNodeWithText("Small box").performClick()
        // Small: 9.99 less 10% is 8.991, shown as $8.99, above the full $9.99.
        rule.shown("$8.99/month")
        rule.shown("$9.99/month")
        rule.onNodeWithText("View details").performScrollTo().performClick()
        rule.shown("Box sizes")
        // Back goes through the activity's dispatcher, as a system back press would.
        rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.shown("Choose your boxes")
        // An empty cart keeps View cart disabled; one + adds a single box of the size now chosen,
        // small.
        rule.onNodeWithText("View cart").assertIsNotEnabled()
        rule.onNodeWithText("+").performClick()
        rule.onNodeWithText("View cart").assertIsEnabled().performClick()
        rule.shown("Your cart")
        rule.shown("Small box")
    }

    @Test
    fun cartQuantitiesTotalsRemoveAndTerms() {
        rule.openCartWithOneMedium()
        // One medium becomes two: 2 × 14.99 = 29.98 a month before the discount.
        rule.onNodeWithContentDescription("Increase quantity").performClick()
        rule.shown("$29.98/month")
        // 10% off the monthly total: 29.98 - 2.998
        assertTrue(rule.screenTexts().containsAll(listOf("2", "$26.98/month", "$26.98")))
        // Order now waits for the cart's one toggleable, the terms check, to be ticked.
        rule.onNodeWithText("Order now").assertIsNotEnabled()
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Order now").assertIsEnabled()
        rule.onNodeWithText("Remove").performClick()
        // Removing the only line leaves no Medium box node; polling fetchSemanticsNodes waits for
        // that instead of asserting once.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Medium box").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun promoCodeValidChangesTotalsInvalidShowsError() {
        rule.openCartWithOneMedium()
        rule.onNodeWithText("Add promo code").performClick()
        rule.shown("Add a promo code")
        // hasSetTextAction finds the code field; NOPE is typed here and replaced below so it does
        // not stay in front of SAVE25.
        rule.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput("NOPE")
        rule.onNodeWithText("Apply").performClick()
        rule.shown("That promo code isn't valid.")
        rule.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextReplacement("SAVE25")
        rule.onNodeWithText("Apply").performClick()
        rule.shown("Your cart")
        rule.shown("25% off")
        // $11.24 is 14.99 less 25% (11.2425), so SAVE25 replaces the 10% coupon rather than
        // stacking; stacked it would be 10.12.
        assertTrue(rule.screenTexts().toString(), rule.screenTexts().contains("$11.24"))
    }

    @Test
    fun orderUnpaidStaysOnCartWithMessage() {
        // A declined card: the sheet returns Failed, yet the order is already posted to the
        // server.
        PaymentSheetContract.nextResult = PaymentSheetResult.Failed(Exception("card_declined"))
        rule.openCartWithOneMedium()
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Order now").performClick()
        rule.shown("Something went wrong. Please try again.")
        // single asserts exactly one subscription was posted, holding one medium and the WELCOME10
        // coupon from the cart.
        val posted = StubServer.state.subscriptions[1L]!!.single()
        assertEquals(listOf("price_m" to 1), (posted["items"] as List<Map<String, Any?>>).map { it["priceId"] to it["quantity"] })
        assertEquals("WELCOME10", posted["couponId"])
        rule.shown("Your cart")
        // The unpaid order holds no boxes: out of the shop to the packages and back by the Storage tab, the shop again.
        repeat(2) { rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }; rule.waitForIdle() }
        // Selectable narrows the match to the tab itself, not other "Storage" text on screen.
        val storageTab = hasText("Storage") and isSelectable()
        // Waits for the tab to exist before clicking, since onNode fails at once when nothing
        // matches.
        rule.waitUntil(15_000) { rule.onAllNodes(storageTab).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(storageTab).performClick()
        rule.shown("Choose your boxes")
    }

    @Test
    fun orderPaidShowsConfirmationThenSubscriptions() {
        // Completed leads to the confirmation and then to the list, where the new order shows.
        PaymentSheetContract.nextResult = PaymentSheetResult.Completed
        rule.openCartWithOneMedium()
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Order now").performClick()
        rule.shown("Your order is placed!")
        rule.shown("My storage")
        rule.shown("1 × medium")
    }
}

/** Rita logs in, swipes through the intro if it comes first, and takes the storage sheet's button to the Storage tab. */
fun AndroidComposeTestRule<*, *>.openStorage() {
    shown("Log in")
    logIn("resident@example.com", "Password1!")
    // After login either the intro pager or Learn more may come first; this waits for whichever
    // appears.
    waitUntil(60_000) { activity.findViewById<ViewPager>(R.id.intro_pager) != null || onAllNodesWithText("Learn more").fetchSemanticsNodes().isNotEmpty() }
    if (activity.findViewById<ViewPager>(R.id.intro_pager) != null) {
        // Jumps straight to page index 3 without smooth scrolling, then waits for introDoor_button
        // to appear.
        runOnUiThread { activity.findViewById<ViewPager>(R.id.intro_pager)!!.setCurrentItem(3, false) }
        waitUntil(15_000) { activity.findViewById<Button>(R.id.introDoor_button) != null }
        // View clicks run on the UI thread; after the intro, Learn more is awaited as on the
        // direct path.
        runOnUiThread { activity.findViewById<Button>(R.id.introDoor_button)!!.performClick() }
    }
    shown("Learn more")
    onNodeWithText("Learn more").performClick()
}

/** A loaded machine can take long to start the app. */
fun AndroidComposeTestRule<*, *>.shown(text: String) = waitUntilTextShown(text, timeoutMillis = 60_000)

/**
 * Medium is the size the shop shows first, so after its price appears a single + puts one medium
 * box in the cart.
 */
fun AndroidComposeTestRule<*, *>.openCartWithOneMedium() {
    openStorage()
    shown("$13.49/month")
    onNodeWithText("+").performClick()
    onNodeWithText("View cart").performClick()
    shown("Your cart")
}
