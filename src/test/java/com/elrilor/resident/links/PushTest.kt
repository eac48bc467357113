/*
 * Feeds push messages to PushNotificationService the way FCM does, by creating the service through
 * Robolectric and calling it directly with a data bundle. The tests then watch how the app reacts.
 * A package push makes the overview fetch packages again from StubServer. A chat push, and later a
 * new token, end up in the chat SDK's shared preferences.
 */
package com.elrilor.resident.links

import android.content.Context
import android.os.Bundle
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performScrollToNode
import com.elrilor.resident.StubServerRule
import com.elrilor.resident.app.ui.NavigationHostActivity
import com.elrilor.resident.app.ui.PushNotificationService
import com.elrilor.resident.FirstRunSeen
import com.elrilor.resident.enterOverview
import com.elrilor.resident.scrollOverviewTo
import com.elrilor.resident.waitUntilOrShowScreen
import com.elrilor.resident.screenTexts
import com.elrilor.resident.waitUntilTextShown
import com.google.firebase.messaging.RemoteMessage
import java.time.OffsetDateTime
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.Pkg
import stubserver.StubServer

/** Push messages through the service, as FCM calls it. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 0) val firstRunSeen = FirstRunSeen()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()

    private fun push(vararg data: Pair<String, String>) {
        // Each push builds a fresh service instance; every pair becomes a string entry of the
        // RemoteMessage's bundle.
        val service = Robolectric.setupService(PushNotificationService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
    }

    @Test
    fun packagePushFetchesPackagesAgain() {
        rule.enterOverview()
        // The overview has loaded its packages before the new one is added, so the card below can
        // only come from a fetch made after the push.
        rule.scrollOverviewTo("Acme Books")
        val now = OffsetDateTime.now()
        StubServer.state.packages += Pkg(5100, 1, 1, "UPS", null, null, "Pushed Parcels", null, "RECEIVED", "STANDARD",
            now, now, "DO_NOT_LEAVE", null, null, null, null, null)
        push("type" to "package")
        // A received package: its card joins the received group's row, after Acme Books and Furniture Direct.
        val receivedRow = rule.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Acme Books")) and !hasTestTag("scrollable_current_packages_list"))
        rule.waitUntilOrShowScreen(15_000) {
            // Scroll errors are ignored while the card is still missing; the condition is whether
            // its text is on screen.
            runCatching { receivedRow.performScrollToNode(hasText("Pushed Parcels")) }
            "Pushed Parcels" in rule.screenTexts()
        }
    }

    @Test
    fun chatPushGoesToChatSdkAndTokenIsSaved() {
        rule.waitUntilTextShown("Log in")
        // The key marks the message as one for the chat SDK; its body is what the SDK stores under
        // "messages".
        push("RaldatroNotificationKey" to "true", "body" to "Hello from support")
        val prefs = rule.activity.getSharedPreferences("com.raldatro.androidchatsdk.storage", Context.MODE_PRIVATE)
        rule.waitUntil { prefs.getString("messages", null)?.contains("Hello from support") == true }
        // onNewToken is called on another fresh service; the token is read back from the same
        // preferences file.
        Robolectric.setupService(PushNotificationService::class.java).onNewToken("token-42")
        rule.waitUntil { prefs.getString("deviceToken", null)?.contains("token-42") == true }
    }
}
