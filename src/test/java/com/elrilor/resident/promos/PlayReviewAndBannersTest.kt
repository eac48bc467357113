/*
 * Checks two things on the overview after launch. The first is that Play's in-app review flow runs
 * and its outcome is written to preferences. The second is that only banners whose start and end
 * dates cover the present are shown. The server is seeded through seedWith, which inserts one
 * ended banner and one future banner at the head of the seed's banner list.
 */
package com.elrilor.resident.promos

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.elrilor.resident.StubServerRule
import com.elrilor.resident.app.ui.NavigationHostActivity
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.FirstRunSeen
import com.elrilor.resident.enterOverview
import com.elrilor.resident.waitUntilAfterIdle
import com.elrilor.resident.reviews.domain.PlayStoreReviewTrigger
import com.elrilor.resident.reviews.domain.StoredReviewState
import com.elrilor.resident.screenTexts
import com.elrilor.resident.waitUntilTextShown
import org.junit.Assert.assertFalse
import com.google.android.play.core.review.testing.FakeReviewManager
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Play's in-app review on start, the service banners. */
@RunWith(RobolectricTestRunner::class)
class PlayReviewAndBannersTest {
    // Beside the seed's current banner, one that has ended and one not yet begun.
    @get:Rule(order = 0) val server = StubServerRule(seedWith("\"banners\": [" to "\"banners\": [" +
        "{\"icon\": \"Flag\", \"heading\": \"Road works\", \"subHeading\": \"s\", \"description\": \"d\", \"startDate\": \"2020-01-01T00:00:00Z\", \"endDate\": \"2021-01-01T00:00:00Z\"}, " +
        "{\"icon\": \"AcUnit\", \"heading\": \"Snow day\", \"subHeading\": \"s\", \"description\": \"d\", \"startDate\": \"2098-01-01T00:00:00Z\", \"endDate\": \"2099-01-01T00:00:00Z\"}, "))
    /**
     * Order 0, like the server rule, so both are ready before the order-1 activity rule launches
     * the app.
     */
    @get:Rule(order = 0) val firstRunSeen = FirstRunSeen()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()

    @Test
    fun playReviewFlowRunsOnStartAndIsStored() {
        // The trigger builds its own manager; Play Core's test double takes the Play Store's place.
        PlayStoreReviewTrigger::class.java.getDeclaredField("manager").apply { isAccessible = true }
            .set(rule.activity.playStoreReviewTrigger, FakeReviewManager(rule.activity))
        // The fake manager must be set before the overview is entered, since the test expects the
        // flow to run then.
        rule.enterOverview()
        val prefs = GlobalScope.value.prefManagerProvider.get()
        // After one run of the flow, the stored stage moves from its start to DISMISSED_FIRST, the
        // stage ReviewThresholdsTest maps to its second package-count threshold.
        rule.waitUntilAfterIdle { prefs.playStoreReviewState == StoredReviewState.DISMISSED_FIRST.ordinal }
        // A value above zero shows that a time was written.
        rule.waitUntilAfterIdle { prefs.playStoreReviewMostRecent > 0 }
    }

    @Test
    fun onlyCurrentServiceBannersShow() {
        rule.enterOverview()
        // Banner headings appear in upper case. Waiting for the seed's current banner first means
        // banners have rendered, so the absence check below cannot pass merely because nothing had
        // loaded.
        rule.waitUntilTextShown("HOLIDAY HOURS")
        // The ended and not-yet-begun headings from the seed edit must be absent.
        assertFalse(rule.screenTexts().any { it.contains("ROAD WORKS") || it.contains("SNOW DAY") })
    }
}
