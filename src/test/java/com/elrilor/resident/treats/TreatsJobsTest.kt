/*
 * Runs the Treats tab jobs against StubServer, seeded from the companion's file. That file adds a
 * second account without the storage flag and a third treat that ends two days after today.
 * enterOverview logs in as that account, and openTreats waits for the bottom bar's Treats tab and
 * then opens it. Pictures and the tab badge are checked by reading pixels from screenBitmap, so
 * those tests run in Robolectric's NATIVE graphics mode to get real drawing.
 */
package com.elrilor.resident.treats

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.elrilor.resident.R
import com.elrilor.resident.FirstRunSeen
import com.elrilor.resident.StubServerRule
import com.elrilor.resident.app.ui.NavigationHostActivity
import com.elrilor.resident.logIn
import com.elrilor.resident.closeAutoSchedulingReminder
import com.elrilor.resident.screenBitmap
import com.elrilor.resident.screenTexts
import com.elrilor.resident.waitUntilAfterIdle
import com.elrilor.resident.storage.shown
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.compose.ui.graphics.toArgb
import com.elrilor.resident.core.data.PrefManager
import com.elrilor.resident.core.ui.Red500
import org.robolectric.annotation.GraphicsMode
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Json
import stubserver.StubServer
import stubserver.StubState

/** Treats jobs: a resident without storage, so the Treats tab is shown. */
@RunWith(RobolectricTestRunner::class)
class TreatsJobsTest {
    /**
     * The seed file is built on first use, before the server starts.
     */
    @get:Rule(order = 0) val server = StubServerRule(seed)
    @get:Rule(order = 0) val firstRunSeen = FirstRunSeen()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()

    private fun enterOverview() {
        rule.shown("Log in")
        rule.logIn("treats@example.com", "Password1!")
        rule.shown("Your packages")
    }

    /** The bottom bar's tab, not the carousel's header. */
    private val treatsTab = hasText("Treats") and isSelectable()

    private fun openTreats() {
        enterOverview()
        rule.waitUntil(15_000) { rule.onAllNodes(treatsTab).fetchSemanticsNodes().isNotEmpty() } // once treats have loaded
        rule.onNode(treatsTab).performClick()
        rule.shown("Coffee roasters")
    }

    /** Waits until the stand-in's picture of that kind (logo, deal, card, promo) is drawn. */
    private fun pictureShown(kind: String) = rule.waitUntilAfterIdle(15_000) {
        val bitmap = rule.screenBitmap()
        // Copies every pixel of the screen into one array of width × height entries.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // The picture counts as drawn when any pixel exactly matches the colour the server assigns
        // that kind; getValue throws for an unknown kind.
        StubServer.treatColours.getValue(kind).rgb in pixels
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun seeTreatsWithCodesAndCountdown() {
        openTreats()
        // All three pictures must be drawn before the texts are checked.
        listOf("logo", "deal", "card").forEach(::pictureShown)
        val texts = rule.screenTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Coffee roasters", "20% off your first bag of beans", "FETCHBEANS")))
        // Scrolls the later cards into view, failing if either text is absent.
        rule.onNodeWithText("Neighbourhood pizzeria").performScrollTo()
        rule.onNodeWithText("FETCHPIZZA").performScrollTo()
        // Ends two days from today's start: one whole day left; the 14- and 30-day treats show no countdown.
        rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("FETCHLAMP"))
        rule.shown("1 day left")
        assertEquals(1, rule.screenTexts().count { it.endsWith("left") })
    }

    @Test
    fun copyPromoCode() {
        openTreats()
        rule.onNodeWithText("FETCHBEANS").performClick()
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)
        assertEquals("FETCHBEANS", clipboard!!.primaryClip!!.getItemAt(0).text.toString())
        // Copying also raises a toast, which is read from Robolectric's toast shadow.
        assertEquals("Promo code copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun openPartnerLink() {
        openTreats()
        // The first Get this offer button belongs to the first treat, whose link opens as an
        // ACTION_VIEW intent.
        rule.onAllNodesWithText("Get this offer").onFirst().performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // The start is asynchronous, so this waits for the intent before taking it off the queue.
        rule.waitUntil(15_000) { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/bean-there", intent.dataString)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun carouselSeeOffersOpensTreats() {
        enterOverview()
        rule.closeAutoSchedulingReminder() // drawn over the overview
        rule.shown("See treats")
        // The carousel's promo picture must be drawn before See treats is tapped.
        pictureShown("promo")
        rule.onNodeWithText("See treats").performClick()
        rule.shown("Coffee roasters")
    }

    /** The tab's badge shows for a treat not yet viewed and goes once the tab is visited. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun badgeUntilTabVisited() {
        enterOverview()
        // The badge is a dot in the theme's error colour on the tab; it has no text of its own.
        fun badgeShown(): Boolean {
            // If there is no tab yet there is no badge; otherwise the tab's bounds in the root
            // give the area to search.
            val tab = rule.onAllNodes(treatsTab).fetchSemanticsNodes().firstOrNull()?.boundsInRoot ?: return false
            val bitmap = rule.screenBitmap()
            // Any pixel in the tab's bounds that exactly equals Red500 counts as the badge; a 100
            // × 56 tab, for example, scans up to 5,600 pixels.
            return (tab.left.toInt() until tab.right.toInt()).any { x ->
                (tab.top.toInt() until tab.bottom.toInt()).any { y -> bitmap.getPixel(x, y) == Red500.toArgb() }
            }
        }
        rule.waitUntil(15_000) { badgeShown() }
        rule.onNode(treatsTab).performClick()
        rule.shown("Coffee roasters")
        // Visiting the tab must clear the badge within five seconds.
        rule.waitUntil(5_000) { !badgeShown() }
        // The visit is recorded in PrefManager's viewedTreat, which reads 1 afterwards.
        assertEquals(1, PrefManager(ApplicationProvider.getApplicationContext()).viewedTreat)
    }

    companion object {
        /** The default seed plus Tess (building 100, no storage flag) and a treat ending in two days. */
        @Suppress("UNCHECKED_CAST")
        val seed: File by lazy {
            // Starts from the default seed as a mutable top-level map.
            val s = (Json.parse(StubState.defaultSeed().readText()) as Map<String, Any?>).toMutableMap()
            // The new account copies the first one and overrides its id, contact fields, features
            // and residential ids; + on the maps keeps every other field.
            val rita = (s["accounts"] as List<Map<String, Any?>>).first()
            s["accounts"] = s["accounts"] as List<Any?> + (rita + mapOf("userId" to 4, "email" to "treats@example.com",
                "firstName" to "Tess", "phone" to "5125550104", "supportId" to 504, "features" to listOf("treats-targeted-list"),
                "residential" to (rita["residential"] as Map<String, Any?>) + mapOf("residentialUserId" to 14, "buildingUnitId" to 1002, "userCode" to "TT-102")))
            val bean = (s["treats"] as List<Map<String, Any?>>).first()
            // The third treat copies the first with its own id, name, code and link, and its
            // endDaysFromNow of 2 drives the countdown check.
            s["treats"] = s["treats"] as List<Any?> + (bean + mapOf("id" to 3, "name" to "lamp", "displayName" to "Lamp Lighters",
                "subtitle" to "Lamp Lighters", "promoCode" to "FETCHLAMP", "link" to "https://example.com/lamp", "endDaysFromNow" to 2))
            // Written to a temp file that the JVM deletes on exit; the rule reads the seed from
            // this file.
            File.createTempFile("treats-seed", ".json").apply { writeText(Json.write(s)); deleteOnExit() }
        }
    }
}
