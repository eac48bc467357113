/*
 * Exercises the support entry on the overview and what it leads to: the chooser, the chat embed,
 * the in-app call and the chat SDK's stored user. The embed view is found by searching the
 * window's view tree. The call is reached through the client of the support repository in
 * GlobalScope. The SDK's state is read straight from its shared preferences, and
 * waitUntilAfterIdle is used wherever a check needs work that the main looper must run first.
 */
package com.elrilor.resident.support

import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import com.elrilor.resident.StubServerRule
import com.elrilor.resident.app.ui.NavigationHostActivity
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.FirstRunSeen
import com.elrilor.resident.enterOverview
import com.elrilor.resident.waitUntilAfterIdle
import com.elrilor.resident.waitUntilTextShown
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import support.ada.embed.widget.AdaEmbedView

/** The support button and chooser, chat and writing in it, the in-app call and a second one, the chat SDK's user. */
@RunWith(RobolectricTestRunner::class)
class SupportJobsTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 0) val firstRunSeen = FirstRunSeen()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()

    private fun openChooser() {
        rule.onNodeWithContentDescription("Contact support", useUnmergedTree = true).performClick()
        rule.waitUntilTextShown("Chat with us")
    }

    /**
     * Returns the SDK's stored state as one string, or null when none has been written.
     */
    private fun chatUser() = rule.activity.getSharedPreferences("com.raldatro.androidchatsdk.storage", Context.MODE_PRIVATE)
        .getString("storedState", null)

    private fun adaView(): AdaEmbedView? {
        // Searches depth-first: a view that is an AdaEmbedView is returned as it is, otherwise its
        // children are searched in order and the first match wins; the result is null when there
        // is none.
        fun find(v: android.view.View): AdaEmbedView? = v as? AdaEmbedView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(rule.activity.window.decorView)
    }

    @Test
    fun supportButtonChooserAndCollapsingLabel() {
        rule.enterOverview()
        rule.waitUntilTextShown("Contact support")
        rule.onNodeWithText("Contact support").performClick()
        rule.waitUntilTextShown("Call us")
        rule.onNodeWithText("Cancel").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Call us")).fetchSemanticsNodes().isEmpty() }
        // Advances the main looper's clock by eight seconds. After that the text label must be
        // gone while the button, found by its content description, remains.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS)
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Contact support")).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithContentDescription("Contact support").assertExists()
    }

    @Test
    fun chatOpensWithUserDetailsAndTakesAMessage() {
        rule.enterOverview()
        rule.onNodeWithText("Contact support").performClick()
        rule.waitUntilTextShown("Chat with us")
        rule.onNodeWithText("Chat with us").performClick()
        rule.waitUntilAfterIdle { adaView() != null }
        val ada = adaView()!!
        // The user's details reach the embed only after it is attached, so this waits separately
        // for its meta fields.
        rule.waitUntilAfterIdle { ada.metaFields.isNotEmpty() }
        assertEquals("Rita", ada.metaFields["first_name"])
        assertEquals("resident@example.com", ada.metaFields["email"])
        // The embed has exactly one text field and one button among its children; single fails
        // otherwise.
        ada.children.filterIsInstance<EditText>().single().setText("Where is my parcel?")
        ada.children.filterIsInstance<Button>().single().performClick()
        // The sent message must appear in a text view other than the field it was typed into.
        assertTrue(ada.children.any { it !is EditText && (it as? TextView)?.text?.contains("Where is my parcel?") == true })
    }

    @Test
    fun callSupportInTheApp() {
        rule.enterOverview()
        rule.onNodeWithText("Contact support").performClick()
        rule.waitUntilTextShown("Call us")
        rule.onNodeWithText("Call us").performClick()
        rule.waitUntilTextShown("Calling support")
        val client = GlobalScope.value.supportRepoProvider.get().client
        rule.waitUntilAfterIdle { client.call != null }
        // Index 1 among the icons with an empty content description is the mute button, so
        // changing the order of those icons breaks this.
        rule.onAllNodes(hasContentDescription(""), useUnmergedTree = true)[1].performClick() // mute
        rule.waitUntilAfterIdle { client.call!!.isMuteStatus.value == true }
        rule.onNodeWithText("5").performClick()
        rule.waitUntilAfterIdle { client.call!!.lastTones == "5" }
        rule.onNodeWithText("End call").performClick()
        rule.waitUntilTextShown("HI, RITA")
        // The first call's id is kept so the second tap can be shown to start a new call rather
        // than reuse this one.
        val firstCall = client.call!!.callId
        rule.onNodeWithText("Contact support").performClick()
        rule.waitUntilTextShown("Call us")
        rule.onNodeWithText("Call us").performClick()
        rule.waitUntilAfterIdle { client.call!!.callId != firstCall } // a second invite is sent
    }

    @Test
    fun chatSdkKeepsSignedInUser() {
        rule.enterOverview()
        // Once the overview is entered, the SDK holds the signed-in account's email.
        rule.waitUntilAfterIdle { chatUser()?.contains("resident@example.com") == true }
        rule.onNodeWithText("Profile").performClick()
        rule.waitUntilTextShown("Log out")
        rule.onNodeWithText("Log out").performClick()
        rule.waitUntilTextShown("Log in")
        // == false needs the stored state to still exist after logout, only without the email; a
        // null state keeps this waiting.
        rule.waitUntilAfterIdle { chatUser()?.contains("resident@example.com") == false }
    }
}
