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

    private fun fields() = rule.onAllNodes(hasSetTextAction())

    private fun openEdit() {
        // On a device java.io.tmpdir is the app's cache directory, which the FileProvider serves.
        System.setProperty("java.io.tmpdir", app.cacheDir.path)
        openProfile()
        rule.onNodeWithContentDescription("Edit account info", substring = true).performClick()
        rule.waitUntilTextShown("Edit profile")
    }

    /** A blank name, an invalid phone or email keeps the profile as it is. */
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
