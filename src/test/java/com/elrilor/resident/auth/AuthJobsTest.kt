/*
 * Drives the login, registration, verification, address setup, password reset and logout flows
 * through the UI against the stub server. Each outcome is confirmed from the server's recorded
 * state or from the app's stored session. Helpers find inputs by label plus a set-text action,
 * scroll them into view where possible, and click through semantics actions. The server state
 * supplies the codes the app was sent, so tests can type them back. waitUntilOverviewOpened, at
 * the end, takes the intro pager's appearance as proof that the overview opened.
 */
package com.elrilor.resident.auth

import android.view.View
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.elrilor.resident.R
import com.elrilor.resident.StubServerRule
import com.elrilor.resident.app.ui.NavigationHostActivity
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.logIn
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.screenTexts
import com.elrilor.resident.textLayout
import com.elrilor.resident.waitUntilTextShown
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Auth jobs from the start against the stand-in server, and the token refresh. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()

    /**
     * A getter, so every read goes to the server's current state rather than one captured when the
     * test was built.
     */
    private val state get() = StubServer.state

    /**
     * Requiring a set-text action picks the input carrying the label over other nodes with the
     * same words.
     */
    private fun field(label: String): SemanticsNodeInteraction = rule.onNode(hasSetTextAction() and hasText(label))
    private fun type(label: String, text: String) = field(label).inView().performTextInput(text)
    // Clicked as accessibility services do, so that a moving screen or a message over it can't take the touch.
    private fun tap(text: String) = rule.onNodeWithText(text).inView().performSemanticsAction(SemanticsActions.OnClick)
    // Scrolled into view where the screen scrolls.
    private fun SemanticsNodeInteraction.inView() = apply { runCatching { performScrollTo() } }

    /**
     * Reads the stored auth data from the app's own object graph; null means no session is stored.
     */
    private fun storedSession() = runBlocking { GlobalScope.value.provideAccountDaoProvider.get().getStoredAuthData() }

    @Test
    fun logInGoesToOverview() {
        rule.logIn("resident@example.com", "Password1!")
        rule.waitUntilOverviewOpened()
    }

    @Test
    fun logInRules() {
        val invalid = "Incorrect email or password."
        rule.logIn("resident@example.com", "")
        rule.waitUntilTextShown(invalid)
        assertNull(storedSession())
        // Waits for the message to go, so the next time it shows it belongs to the new attempt.
        rule.waitUntil(15_000) { rule.onAllNodes(hasText(invalid)).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithTag("password_input").performTextInput("Wrong1!")
        rule.onNodeWithTag("login_button").performClick()
        rule.waitUntilTextShown(invalid)
        assertNull(storedSession())
        // Both fields are cleared first, because logIn types with performTextInput, which adds to
        // the text already there.
        rule.onNodeWithTag("email_input").performTextClearance()
        rule.onNodeWithTag("password_input").performTextClearance()
        rule.logIn("temporary@example.com", "TempPass1!")
        // A temporary-password account is led to set a new password instead of to the overview.
        rule.waitUntilTextShown("Set a new password")
    }

    @Test
    fun registerGoesToVerification() {
        rule.waitUntilTextShown("Log in")
        // The link is written in the blue panel's text colour, not in the panel's own blue.
        assertEquals(FetchColors.onPrimary, rule.textLayout("Don't have a package yet?").layoutInput.style.color)
        register("Vera")
        rule.waitUntilTextShown("Verify your account")
    }

    @Test
    fun registrationFormChecks() {
        rule.waitUntilTextShown("Log in")
        tap("Don't have a package yet? Create an account to get started.")
        rule.waitUntilTextShown("First name")
        type("Phone number", "12")
        type("Email address", "not-an-email")
        type("Password", "abc")
        // The button waits for every rule of the password checklist.
        registerButton().assertIsNotEnabled()
        // Typing adds to the earlier text, giving "abcDEF1!gh". With uppercase letters, a digit
        // and a symbol it meets the checklist, so the button enables and the field checks run on
        // submit.
        type("Password", "DEF1!gh")
        type("Confirm password", "Other1!x")
        registerButton().inView().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntilTextShown("This field is required")
        // Matches the form as filled: first and last name left empty, while the phone number and
        // email are typed but invalid.
        assertEquals(2, rule.onAllNodes(hasText("This field is required")).fetchSemanticsNodes().size)
        assertEquals(2, rule.onAllNodes(hasText("Please enter a valid value")).fetchSemanticsNodes().size)
        rule.waitUntilTextShown("Passwords don't match")
        // The server holds no account for the rejected email, so the form never sent it.
        assertTrue(state.accountByEmail("not-an-email") == null)
    }

    @Test
    fun verifyCodesGoesToAddressSetup() {
        register("Vera")
        rule.waitUntilTextShown("Verify your account")
        // The codes come from the server's record of what it sent, looked up by phone number and
        // by email.
        type("Phone code", state.lastCode("5125550199")!!)
        type("Email code", state.lastCode("vera@example.com")!!)
        tap("Submit")
        rule.waitUntilTextShown("Set up your address")
        val vera = state.accountByEmail("vera@example.com")!!
        assertTrue(vera.emailVerified && vera.phoneVerified)
    }

    @Test
    fun setUpAddressGoesToOverview() {
        rule.logIn("newresident@example.com", "Password1!")
        pickAddress()
        tap("Continue")
        rule.waitUntilOverviewOpened()
        assertEquals(1001L, state.accountByEmail("newresident@example.com")!!.residential!!.buildingUnitId)
    }

    @Test
    fun expiredTokenIsRefreshed() {
        rule.logIn("newresident@example.com", "Password1!")
        rule.waitUntilTextShown("Set up your address")
        state.expireAccessTokens()
        // Picking a market loads its buildings with the expired token: 401, refresh, the call again.
        pickAddress()
        // Passes only if some access token expires in the future after all of them were expired,
        // which takes a refresh.
        assertTrue(state.tokens.values.any { it.kind == "access" && it.expires.isAfter(Instant.now()) })
    }

    @Test
    fun forgotPasswordOpensReset() {
        askResetCode("resident@example.com")
        rule.waitUntilTextShown("Reset password")
        assertTrue(state.lastCode("resident@example.com") != null)
    }

    @Test
    fun resetPasswordLogsIn() {
        askResetCode("resident@example.com")
        rule.waitUntilTextShown("Reset password")
        // Picks a code sure to be wrong: "000000" unless that is the code the server sent, in
        // which case "111111".
        type("Verification code", "000000".takeIf { it != state.lastCode("resident@example.com") } ?: "111111")
        type("New password", "Newpass1!")
        type("Confirm new password", "Newpass1!")
        tap("Submit")
        rule.waitUntilTextShown("That verification code is wrong or has expired.")
        // The message lies over the button until it goes.
        rule.waitUntil(15_000) { rule.onAllNodes(hasText("That verification code")).fetchSemanticsNodes().isEmpty() }
        // Cleared first because typing would add to the wrong code still in the field.
        field("Verification code").performTextClearance()
        type("Verification code", state.lastCode("resident@example.com")!!)
        tap("Submit")
        rule.waitUntilOverviewOpened()
        // The server holding the new password shows that the reset itself went through, not only
        // the login.
        assertEquals("Newpass1!", state.accountByEmail("resident@example.com")!!.password)
    }

    @Test
    fun permanentPasswordLogsIn() {
        rule.logIn("temporary@example.com", "TempPass1!")
        rule.waitUntilTextShown("Set a new password")
        rule.waitForIdle() // the screen's transition done, so that what is typed stays in the form
        type("New password", "Permanent1!")
        type("Confirm password", "Permanent1!")
        tap("Submit")
        rule.waitUntilOverviewOpened()
        // The ACTIVE status on the server confirms that the temporary account was converted.
        assertEquals("ACTIVE", state.accountByEmail("temporary@example.com")!!.status)
    }

    @Test
    fun logOutFromAddressSetup() {
        rule.logIn("newresident@example.com", "Password1!")
        rule.waitUntilTextShown("Set up your address")
        rule.waitForIdle() // the screen's transition done
        // Checked before logging out, so the null afterwards shows the session was removed rather
        // than never stored.
        assertTrue(storedSession() != null)
        tap("Log out")
        rule.waitUntilTextShown("Log in")
        assertNull(storedSession())
    }

    private fun register(firstName: String) {
        rule.waitUntilTextShown("Log in")
        tap("Don't have a package yet? Create an account to get started.")
        rule.waitUntilTextShown("First name")
        rule.waitForIdle() // the screen's transition done, so that what is typed stays in the form
        type("First name", firstName)
        type("Last name", "Visitor")
        type("Phone number", "5125550199")
        type("Email address", "${firstName.lowercase()}@example.com")
        type("Password", "Secret1!")
        type("Confirm password", "Secret1!")
        registerButton().inView().performSemanticsAction(SemanticsActions.OnClick)
    }

    // The screen's title and its button read the same.
    private fun registerButton() = rule.onAllNodes(hasText("Create account") and hasClickAction())[0]

    private fun askResetCode(email: String) {
        rule.waitUntilTextShown("Log in")
        tap("Forgot Password?")
        rule.waitUntilTextShown("E-mail Address")
        type("E-mail Address", email)
        tap("Send reset code")
    }

    /** Market, building and unit picked from their lists, terms ticked. */
    private fun pickAddress() {
        rule.waitUntilTextShown("Set up your address")
        // Each triple is a field label, the prefix typed into it and the suggestion to pick; for
        // example, typing "Aus" into City should offer "Austin".
        for ((label, typed, item) in listOf(Triple("City", "Aus", "Austin"), Triple("Building", "Lofts", "The Lofts at Riverside"), Triple("Unit", "10", "101"))) {
            // Waits until the field can take input before typing into it.
            rule.waitUntil(15_000) { rule.onAllNodes(hasSetTextAction() and hasText(label) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            type(label, typed)
            // Exact text, so only an item reading exactly the name ends the wait.
            rule.waitUntilTextShown(item, substring = false)
            // Excluding the set-text node keeps the click off the field itself, whose text could
            // equal the item.
            rule.onNode(hasText(item) and hasSetTextAction().not()).performClick()
        }
        rule.waitUntilTextShown("By continuing")
        // The terms checkbox must be the only toggleable node on screen, since onNode fails if
        // there are more.
        rule.onNode(isToggleable()).performClick()
    }
}

/** The overview opened for the first time: it puts its intro tutorial up. */
fun AndroidComposeTestRule<*, *>.waitUntilOverviewOpened() = try {
    // The pager is a View, found through the activity; its presence is the whole signal, since
    // nothing on the overview itself is checked.
    waitUntil(15_000) { activity.findViewById<View>(R.id.intro_pager) != null }
} catch (e: ComposeTimeoutException) {
    throw AssertionError("overview not opened; the screen shows ${screenTexts()}", e)
}
