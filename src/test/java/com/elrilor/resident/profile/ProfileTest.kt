/*
 * Tests the profile tab through the UI and checks each step against StubServer's account. The
 * tests cover showing, copying and sharing the address, editing name, phone and email, changing
 * the photo from the gallery and the camera, changing the password, and logging out. Shared
 * helpers find clickable nodes by text, wait for server writes under the state's lock, and read
 * the intents Robolectric records for started activities. Photos answers for the content URIs the
 * photo flow reads, with bytes registered per test on the shadow content resolver. Before each
 * test the FileProvider cache is emptied.
 */
package com.elrilor.resident.profile

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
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
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.elrilor.resident.StubServerRule
import com.elrilor.resident.app.ui.NavigationHostActivity
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.FirstRunSeen
import com.elrilor.resident.enterOverview
import com.elrilor.resident.screenTexts
import com.elrilor.resident.waitUntilAfterIdle
import com.elrilor.resident.waitUntilTextShown
import java.io.ByteArrayInputStream
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The profile tab: the profile and its actions, editing it with a photo, the password, logging out. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * The server and first-run rules (order 0) set up before the activity rule (1), and
     * StopClockOnFailure (2) wraps the Compose rule.
     */
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 0) val firstRunSeen = FirstRunSeen()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()
    @get:Rule(order = 2) val failFast = com.elrilor.resident.StopClockOnFailure(rule)

    /**
     * The application context, whose shadow records started activities and whose clipboard the
     * copy action fills.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    // By her user code: the tests change her email.
    private val rita get() = StubServer.state.accounts.first { it.residential?.userCode == "RR-101" }

    private fun openProfile() {
        rule.enterOverview()
        rule.onNodeWithText("Profile").performClick()
        // The address card's four lines arrive as one text joined by newlines.
        rule.waitUntilTextShown("Rita Resident\n1200 Depot Road\nRR-101\nAustin, TX 78758")
    }

    // Robolectric keeps FileProvider's static roots from an earlier test, whose cache directory is gone.
    @Before fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * Requiring a click action skips non-clickable texts that repeat the label, such as the
     * "Change password" screen title; scrolling first reaches buttons below the fold.
     */
    private fun click(text: String) = rule.onNode(hasText(text) and hasClickAction()).performScrollTo().performClick()

    /**
     * Polls after each idle, running check while holding the monitor of StubServer.state.
     */
    private fun waitForServer(check: () -> Boolean) = rule.waitUntilAfterIdle { synchronized(StubServer.state) { check() } }

    /**
     * peekNextStartedActivity leaves the intent in place, so nextIntent can still take it
     * afterwards.
     */
    private fun waitForIntent() = rule.waitUntilAfterIdle { shadowOf(app).peekNextStartedActivity() != null }

    /**
     * Removes and returns the oldest started activity that has not been taken yet.
     */
    private fun nextIntent() = shadowOf(app).nextStartedActivity

    /**
     * Runs on the UI thread, where the back dispatcher and its callbacks are used.
     */
    private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun showsProfileAndFollowsActions() {
        openProfile()
        // substring = false waits for the exact name text, not the address block that also starts
        // with the name.
        rule.waitUntilTextShown("Rita Resident", substring = false)
        click("Copy")
        // The clipboard holds the same four-line address that the card shows.
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text
        assertEquals("Rita Resident\n1200 Depot Road\nRR-101\nAustin, TX 78758", clip)
        assertEquals("Address copied", ShadowToast.getTextOfLatestToast())
        click("Share")
        // The share intent is already recorded when the click returns, so no wait comes before
        // nextIntent.
        nextIntent().let { assertEquals(Intent.ACTION_SEND, it.action); assertTrue(it.getStringExtra(Intent.EXTRA_TEXT)!!.contains("RR-101")) }
        click("Terms & conditions")
        // Links open through a started intent whose data is the page URI; the wait comes first
        // because the intent can be recorded after the click returns.
        waitForIntent()
        assertEquals(Uri.parse("https://example.com/terms"), nextIntent().data)
        click("Privacy policy")
        waitForIntent()
        assertEquals(Uri.parse("https://example.com/privacy"), nextIntent().data)
        click("Change address")
        rule.waitUntilTextShown("Set up your address")
        // The address setup screen is shown without the profile's log out button.
        assertTrue("Log out" !in rule.screenTexts())
        back()
        // substring = true: the content description only needs to contain these words.
        rule.onNodeWithContentDescription("Edit account info", substring = true).performClick()
        rule.waitUntilTextShown("Edit profile")
        back()
        click("Change password")
        rule.waitUntilTextShown("Current password")
    }

    /**
     * Every editable field in tree order: first name, last name, phone and email on the edit form;
     * current, new and confirm on the password form.
     */
    private fun fields() = rule.onAllNodes(hasSetTextAction())

    private fun openEdit() {
        openProfile()
        rule.onNodeWithContentDescription("Edit account info", substring = true).performClick()
        rule.waitUntilTextShown("Edit profile")
    }

    @Test
    fun editsNameEmailAndPhone() {
        openEdit()
        // The first name alone, the stored phone and email as they are.
        fields()[0].performTextReplacement("Rosa")
        click("Save changes")
        waitForServer { rita.firstName == "Rosa" }
        // Waits for the exact new name after the server has taken it, which shows the profile came
        // back with the saved value.
        rule.waitUntilTextShown("Rosa Resident", substring = false)
        rule.onNodeWithContentDescription("Edit account info", substring = true).performClick()
        rule.waitUntilTextShown("Edit profile")
        fields()[2].performTextReplacement("5125550199")
        fields()[3].performTextReplacement("rosa@example.com")
        click("Save changes")
        // The email is read only after the phone has changed, both coming from the same save.
        waitForServer { rita.phone == "5125550199" }
        assertEquals("rosa@example.com", rita.email)
    }

    /** A blank name, an invalid phone or email keeps the profile as it is. */
    @Test
    fun profileChecksRefuseInvalidFields() {
        openEdit()
        // Pairs of field index and bad value: the first name blanked to a space, an email without
        // a domain, and a phone with dashes.
        for ((field, bad) in listOf(0 to " ", 3 to "rosa@", 2 to "512-555-0199")) {
            fields()[field].performTextReplacement(bad)
            click("Save changes")
            rule.waitForIdle()
            // After each refused save, the phone is still the seeded 5125550101 and the edit form
            // is still open.
            assertEquals("5125550101", rita.phone)
            rule.waitUntilTextShown("Edit profile")
            // The field gets its seeded value back, so the next round fails on its own field
            // alone.
            fields()[field].performTextReplacement(listOf("Rita", "Resident", "5125550101", "resident@example.com")[field])
        }
    }

    @Test
    fun changesPhotoFromGalleryAndCamera() {
        openEdit()
        // Closing a real file descriptor fails on this JVM (java.io not opened to Robolectric), so
        // the gallery's and the app's photo URIs are served by a provider without descriptors.
        Robolectric.setupContentProvider(Photos::class.java, "com.example.gallery")
        // The gallery's authority and the app's own provider authority are both served by Photos,
        // so the picked URI and the camera URI resolve.
        Robolectric.setupContentProvider(Photos::class.java, "com.elrilor.resident.provider")
        val picked = Uri.parse("content://com.example.gallery/images/1")
        // The shadow resolver returns these bytes when the app opens an input stream on the picked
        // URI.
        shadowOf(app.contentResolver).registerInputStream(picked, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        rule.onNodeWithContentDescription("Change profile photo").performClick()
        rule.onNode(hasText("Pick a picture") and hasClickAction()).performClick()
        val shadowActivity = shadowOf(rule.activity)
        // The picker was started for a result; the test answers it itself with RESULT_OK and the
        // picked URI as the data.
        val request = shadowActivity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowActivity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        waitForServer { rita.profileImageUrl != null }
        val url = rita.profileImageUrl!!
        // Uploads are keyed by the URL's last path segment; the second part of the stored pair
        // holds the bytes, here 1, 2, 3.
        assertEquals(listOf<Byte>(1, 2, 3), StubServer.state.uploads[url.substringAfterLast('/')]!!.second.toList())
        rule.waitUntilTextShown("Rita Resident", substring = false)
        rule.onNodeWithContentDescription("Edit account info", substring = true).performClick()
        rule.waitUntilTextShown("Edit profile")
        rule.onNodeWithContentDescription("Change profile photo").performClick()
        rule.onNode(hasText("Take a picture") and hasClickAction()).performClick()
        val camera = shadowActivity.nextStartedActivityForResult
        // The camera writes its photo to the app's URI.
        val photo = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(byteArrayOf(4, 5)))
        // The camera's result carries no data; the app reads from the URI it passed out.
        shadowActivity.receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        // A new upload gets a new URL, so waiting until it differs from the gallery one waits for
        // the second upload.
        waitForServer { rita.profileImageUrl != url }
        assertEquals(listOf<Byte>(4, 5), StubServer.state.uploads[rita.profileImageUrl!!.substringAfterLast('/')]!!.second.toList())
    }

    private fun openPasswordChange() {
        openProfile()
        click("Change password")
        rule.waitUntilTextShown("Current password")
    }

    private fun typePasswords(old: String, new: String, confirm: String) {
        // Each call replaces all three fields, so no value from an earlier round carries over.
        fields()[0].performTextReplacement(old)
        fields()[1].performTextReplacement(new)
        fields()[2].performTextReplacement(confirm)
    }

    @Test
    fun changesPassword() {
        openPasswordChange()
        typePasswords("Password1!", "NewPass2@", "NewPass2@")
        // click picks the button by its click action, not the screen title with the same text.
        click("Change password")
        rule.waitUntilTextShown("Your password has been changed.")
        assertEquals("NewPass2@", rita.password)
    }

    /** The checklist gates the button; a mismatch never reaches the server; a wrong old password shows its error. */
    @Test
    fun passwordRules() {
        openPasswordChange()
        val button = rule.onNode(hasText("Change password") and hasClickAction())
        // "newpass" lacks the uppercase, number and special characters and has only seven
        // characters, so the button stays disabled.
        typePasswords("Password1!", "newpass", "newpass")
        rule.waitForIdle()
        button.assertIsNotEnabled()
        // A valid new password with a different confirmation enables the button; the mismatch
        // error appears only on the click.
        typePasswords("Password1!", "NewPass2@", "NewPass3@")
        button.assertIsEnabled().performClick()
        rule.waitUntilTextShown("Passwords don't match")
        // "Wrong1!x" meets every rule, so the request goes out and the server refuses it; the
        // stored password stays Password1!.
        typePasswords("Wrong1!x", "NewPass2@", "NewPass2@")
        button.performClick()
        rule.waitUntilTextShown("Your current password is incorrect.")
        assertEquals("Password1!", rita.password)
    }

    @Test
    fun logsOut() {
        openProfile()
        // What the overview's start loads has come in: a package write still on its way would outlive the logout.
        val client = GlobalScope.value.provideOkHttpClientProvider2.get()
        // The client's dispatcher counts running and queued calls; the wait holds until both are
        // zero.
        rule.waitUntilAfterIdle { client.dispatcher.runningCallsCount() + client.dispatcher.queuedCallsCount() == 0 }
        click("Log out")
        rule.waitUntilTextShown("Log in")
        val dao = GlobalScope.value.packagesRepoProvider.get().dao
        // Instant.EPOCH takes every date, so any package in these statuses still in the local
        // database would be returned.
        fun left() = runBlocking { dao.getPackagesAfterDate(Instant.EPOCH, arrayOf("RECEIVED", "DELIVERED", "OUT_FOR_DELIVERY")).first() }
        rule.waitUntilAfterIdle { left().isEmpty() }
        // A fresh launch lands on Log in, so the logged-out state outlives the activity; use
        // closes the scenario afterwards.
        ActivityScenario.launch(NavigationHostActivity::class.java).use { rule.waitUntilTextShown("Log in") }
    }
}

/** A photo provider: a JPEG type, no size, the bytes from the test (registerInputStream). */
class Photos : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/jpeg"
    /**
     * openAssetFile returns null, so this provider never hands out a file descriptor; query
     * returns null and the writes return null or 0.
     */
    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? = null
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
}
