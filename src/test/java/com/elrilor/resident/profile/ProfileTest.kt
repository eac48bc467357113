package com.elrilor.resident.profile

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.elrilor.resident.StubServerRule
import com.elrilor.resident.app.ui.NavigationHostActivity
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.FirstRunSeen
import com.elrilor.resident.enterOverview
import com.elrilor.resident.screenTexts
import com.elrilor.resident.waitUntilTextShown
import java.io.ByteArrayInputStream
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The profile tab: the profile and its actions, editing it with a photo, the password, logging out. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 0) val firstRunSeen = FirstRunSeen()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()
    @get:Rule(order = 2) val failFast = com.elrilor.resident.StopClockOnFailure(rule)

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val rita get() = StubServer.state.accounts.first { it.email == "resident@example.com" }

    private fun openProfile() {
        rule.enterOverview()
        rule.onNodeWithText("Profile").performClick()
        rule.waitUntilTextShown("Rita Resident\n1200 Depot Road\nRR-101\nAustin, TX 78758")
    }

    private fun click(text: String) = rule.onNode(hasText(text) and hasClickAction()).performScrollTo().performClick()

    private fun waitForServer(check: () -> Boolean) = rule.waitUntil(10_000) { synchronized(StubServer.state) { check() } }

    private fun nextIntent() = shadowOf(app).nextStartedActivity

    private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun showsProfileAndFollowsActions() {
        openProfile()
        rule.waitUntilTextShown("Rita Resident", substring = false)
        click("Copy")
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text
        assertEquals("Rita Resident\n1200 Depot Road\nRR-101\nAustin, TX 78758", clip)
        assertEquals("Address copied", ShadowToast.getTextOfLatestToast())
        click("Share")
        nextIntent().let { assertEquals(Intent.ACTION_SEND, it.action); assertTrue(it.getStringExtra(Intent.EXTRA_TEXT)!!.contains("RR-101")) }
        click("Terms & conditions")
        rule.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(Uri.parse("https://example.com/terms"), nextIntent().data)
        click("Privacy policy")
        rule.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(Uri.parse("https://example.com/privacy"), nextIntent().data)
        click("Change address")
        rule.waitUntilTextShown("Set up your address")
        assertTrue("Log out" !in rule.screenTexts())
        back()
        rule.onNodeWithContentDescription("Edit account info", substring = true).performClick()
        rule.waitUntilTextShown("Edit profile")
        back()
        click("Change password")
        rule.waitUntilTextShown("Current password")
    }

    private fun fields() = rule.onAllNodes(hasSetTextAction())

    private fun openEdit() {
        // On a device java.io.tmpdir is the app's cache directory, which the FileProvider serves.
        System.setProperty("java.io.tmpdir", app.cacheDir.path)
        openProfile()
        rule.onNodeWithContentDescription("Edit account info", substring = true).performClick()
        rule.waitUntilTextShown("Edit profile")
    }

    @Test
    fun editsNameEmailAndPhone() {
        openEdit()
        fields()[0].performTextReplacement("Rosa")
        fields()[2].performTextReplacement("5125550199")
        fields()[3].performTextReplacement("rosa@example.com")
        click("Save changes")
        waitForServer { rita.firstName == "Rosa" }
        assertEquals("5125550199", rita.phone)
        assertEquals("rosa@example.com", rita.email)
        rule.waitUntilTextShown("Rosa Resident", substring = false)
    }

    /** A blank name, an invalid phone or email keeps the profile as it is. */
    @Test
    fun profileChecksRefuseInvalidFields() {
        openEdit()
        fields()[2].performTextReplacement("5125550199")
        for ((field, bad) in listOf(0 to " ", 3 to "rosa@", 2 to "512-555-0199")) {
            fields()[field].performTextReplacement(bad)
            click("Save changes")
            rule.waitForIdle()
            assertEquals("+15125550101", rita.phone)
            rule.waitUntilTextShown("Edit profile")
            fields()[field].performTextReplacement(listOf("Rita", "Resident", "5125550199", "resident@example.com")[field])
        }
    }

    @Test
    fun changesPhotoFromGalleryAndCamera() {
        openEdit()
        val picked = Uri.parse("content://media/external/images/1")
        shadowOf(app.contentResolver).registerInputStream(picked, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        rule.onNodeWithContentDescription("Change profile photo").performClick()
        click("Pick a picture")
        val shadowActivity = shadowOf(rule.activity)
        val request = shadowActivity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowActivity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        waitForServer { rita.profileImageUrl != null }
        val url = rita.profileImageUrl!!
        assertEquals(listOf(1, 2, 3).map { it.toByte() }, StubServer.state.uploads[url.substringAfterLast('/')]!!.second.toList())
        rule.waitUntilTextShown("Rita Resident", substring = false)
        rule.onNodeWithContentDescription("Edit account info", substring = true).performClick()
        rule.onNodeWithContentDescription("Change profile photo").performClick()
        click("Take a picture")
        val camera = shadowActivity.nextStartedActivityForResult
        shadowActivity.receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        waitForServer { rita.profileImageUrl != url }
    }

    private fun openPasswordChange() {
        openProfile()
        click("Change password")
        rule.waitUntilTextShown("Current password")
    }

    private fun typePasswords(old: String, new: String, confirm: String) {
        fields()[0].performTextReplacement(old)
        fields()[1].performTextReplacement(new)
        fields()[2].performTextReplacement(confirm)
    }

    @Test
    fun changesPassword() {
        openPasswordChange()
        typePasswords("Password1!", "NewPass2@", "NewPass2@")
        click("Change password")
        rule.waitUntilTextShown("Your password has been changed.")
        assertEquals("NewPass2@", rita.password)
    }

    /** The checklist gates the button; a mismatch never reaches the server; a wrong old password shows its error. */
    @Test
    fun passwordRules() {
        openPasswordChange()
        val button = rule.onNode(hasText("Change password") and hasClickAction())
        typePasswords("Password1!", "newpass", "newpass")
        rule.waitForIdle()
        button.assertIsNotEnabled()
        typePasswords("Password1!", "NewPass2@", "NewPass3@")
        button.assertIsEnabled().performClick()
        rule.waitUntilTextShown("Passwords don't match")
        typePasswords("Wrong1!x", "NewPass2@", "NewPass2@")
        button.performClick()
        rule.waitUntilTextShown("Your current password is incorrect.")
        assertEquals("Password1!", rita.password)
    }

    @Test
    fun logsOut() {
        openProfile()
        click("Log out")
        rule.waitUntilTextShown("Log in")
        val dao = GlobalScope.value.packagesRepoProvider.get().dao
        val left = runBlocking { dao.getPackagesAfterDate(Instant.EPOCH, arrayOf("RECEIVED", "DELIVERED", "OUT_FOR_DELIVERY")).first() }
        assertEquals(emptyList<Any>(), left)
        ActivityScenario.launch(NavigationHostActivity::class.java).use { rule.waitUntilTextShown("Log in") }
    }
}
