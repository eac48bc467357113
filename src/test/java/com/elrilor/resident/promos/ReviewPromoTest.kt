/*
 * Follows the Google review promo from a thumbs-up rating to the review link. A recent Play review
 * time is stored first, so the Play prompt does not hold the promo back. The rating is sent, the
 * promo appears, and tapping its button starts a view intent and stores the DONE stage. The
 * order-0 ExternalResource writes the preference before the order-1 activity rule launches the
 * app. Robolectric records started activities instead of opening them, which lets the test read
 * the intent.
 */
package com.elrilor.resident.promos

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.elrilor.resident.R
import com.elrilor.resident.StubServerRule
import com.elrilor.resident.app.ui.NavigationHostActivity
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.FirstRunSeen
import com.elrilor.resident.closeAutoSchedulingReminder
import com.elrilor.resident.enterOverview
import com.elrilor.resident.waitUntilAfterIdle
import com.elrilor.resident.reviews.domain.StoredReviewState
import com.elrilor.resident.waitUntilTextShown
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.ExternalResource
import com.elrilor.resident.core.data.PrefManager
import com.elrilor.resident.reviews.domain.TransientReviewState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Thumbs up on the delivery card, then the review promo it leads to. */
@RunWith(RobolectricTestRunner::class)
class ReviewPromoTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 0) val firstRunSeen = FirstRunSeen()
    // Play's own review prompt was asked lately, so it does not defer the Google review promo.
    @get:Rule(order = 0) val playReviewAskedLately = object : ExternalResource() {
        // Setting the time to now, before the launch, makes the Play prompt count as asked moments
        // ago.
        override fun before() { PrefManager(ApplicationProvider.getApplicationContext()).playStoreReviewMostRecent = System.currentTimeMillis() }
    }
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()

    @Test
    fun thumbsUpThenReviewOpensReviewLink() {
        rule.enterOverview()
        rule.closeAutoSchedulingReminder()
        // The rating leads to the promo once the app has counted enough deliveries.
        rule.waitUntilAfterIdle { GlobalScope.value.googleReviewRepoProvider.get().state.value is TransientReviewState.PendingCsat }
        rule.tapView(R.id.residentCsat_thumbsUpButton)
        // Past the thank-you card's wait before it sends the rating on its own.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS)
        // rating stays null until the app sends it, hence the safe call; batch 9001 is the same
        // batch CsatPromoTest rates.
        rule.waitUntilAfterIdle { StubServer.state.batches.first { it.id == 9001 }.rating?.get("rating") == "THUMBS_UP" }
        rule.waitUntilTextShown("Glad your delivery went well!")
        rule.onNodeWithText("Write a review").performClick()
        // Takes the most recent recorded activity start; if the tap started nothing, it is null
        // and the next line fails the test.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/review", intent.dataString)
        // DONE is the stage ReviewThresholdsTest maps to Done, with no further package threshold.
        rule.waitUntilAfterIdle { GlobalScope.value.prefManagerProvider.get().reviewPromptState == StoredReviewState.DONE.ordinal }
    }
}
