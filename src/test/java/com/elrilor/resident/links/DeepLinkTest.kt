/*
 * Checks deep links in two ways. First, NavigationHostActivity is launched with a Dynamic Links
 * payload serialized into the intent, the way the SDK hands it over. Second, URIs are fed straight
 * to a DeeplinkHandler to see which DeeplinkEvent each one yields. open closes the earlier
 * activity before launching, so one activity handles each link. The server seed adds treat texts
 * that the Treats tab can cut its highlighted part from.
 */
package com.elrilor.resident.links

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.elrilor.resident.StubServerRule
import com.elrilor.resident.FirstRunSeen
import com.elrilor.resident.promos.seedWith
import com.elrilor.resident.waitUntilAfterIdle
import com.elrilor.resident.app.ui.NavigationHostActivity
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.core.domain.DeeplinkEvent
import com.elrilor.resident.core.domain.DeeplinkHandler
import com.elrilor.resident.waitUntilTextShown
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app opened from links, handed over by Dynamic Links in the launch intent. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    // The seed's treat text lacks its highlighted part, which the Treats tab cuts out of it.
    @get:Rule(order = 0) val server = StubServerRule(seedWith("Your first bag of beans" to "20% off your first bag of beans",
        "Any large pizza" to "$5 off any large pizza"))
    @get:Rule(order = 0) val firstRunSeen = FirstRunSeen()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()

    private var scenario: ActivityScenario<NavigationHostActivity>? = null

    /** Opens the app from a link the way Dynamic Links hands it over: the link's data in the intent. */
    private fun open(path: String) {
        // On the first call there is no scenario yet, so the rule's own activity is destroyed;
        // later calls close the scenario that open launched.
        scenario?.close() ?: rule.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        val link = "https://resident.example.com/$path"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link), ApplicationProvider.getApplicationContext(), NavigationHostActivity::class.java)
        // The same link fills both link positions of the payload, which goes under the extra name
        // Dynamic Links reads.
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(link, link, 0, 0L, null, null), intent,
            "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        scenario = ActivityScenario.launch(intent)
    }

    @Test
    fun linksOpenTheirScreens() {
        rule.waitUntilTextShown("Log in")
        // The credentials ride in the query percent-encoded (%40 for @, %21 for !); logging in
        // through the server gets up to 60 s.
        open("login?email=resident%40example.com&password=Password1%21")
        rule.waitUntilTextShown("HI, RITA", timeoutMillis = 60_000)
        open("treats")
        rule.waitUntilTextShown("FETCHBEANS")
        open("storage?coupon=SAVE25")
        // The storage link leaves no text to wait on, so the test polls the coupon held by the
        // storage repository instead.
        rule.waitUntilAfterIdle { GlobalScope.value.storageRepoProvider.get().couponCode == "SAVE25" }
        // Only the scenario launched last is still open here.
        scenario?.close()
    }

    @Test
    fun whichLinkGivesWhichEvent() = runBlocking {
        // The anonymous subclass exposes resetReplayCache on the protected flow; without it,
        // first() would return the previous link's replayed event.
        val handler = object : DeeplinkHandler() { fun resetReplay() = deeplinkEvents.resetReplayCache() }
        suspend fun eventOf(link: String): DeeplinkEvent? {
            handler.handleLink(Uri.parse(link))
            // A link that yields no event returns null after 200 ms instead of waiting forever.
            val e = withTimeoutOrNull(200) { handler.events.first() }
            handler.resetReplay()
            return e
        }
        assertEquals(DeeplinkEvent.LoginEvent("a@b.c", "pw"), eventOf("https://x/login?email=a%40b.c&password=pw"))
        // A login link without a password yields no event.
        assertEquals(null, eventOf("https://x/login?email=a%40b.c"))
        assertEquals(DeeplinkEvent.Treats, eventOf("https://x/treats"))
        assertEquals(DeeplinkEvent.MyPackages, eventOf("https://x/myPackages"))
        assertEquals(DeeplinkEvent.StorageCouponEvent("SAVE25"), eventOf("https://x/storage?coupon=SAVE25"))
        // An unknown path yields no event either.
        assertEquals(null, eventOf("https://x/other"))
    }
}
