/*
 * Runs the app under Robolectric, with the stub server started first as the rule order sets. The
 * second test logs in through the app's own login use case, closes the first activity and launches
 * a new one. It then steps through the intro tutorial and waits for the overview's greeting.
 */
package com.elrilor.resident

import android.view.View
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.test.core.app.ActivityScenario
import com.elrilor.resident.app.ui.NavigationHostActivity
import com.elrilor.resident.auth.data.AuthCredentials
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.core.domain.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: a fresh install shows the login screen; a stored session goes to the overview. */
@RunWith(RobolectricTestRunner::class)
class AppLaunchTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()

    @Test
    fun freshInstallShowsLogin() {
        rule.waitUntilTextShown("Log in")
        rule.onNodeWithTag("email_input").assertExists()
        rule.onNodeWithTag("password_input").assertExists()
    }

    @Test
    fun storedSessionOpensOverview() {
        // A session stored by an earlier run (the app's own login), then a new start of the activity.
        val login = runBlocking { GlobalScope.value.loginUseCaseProvider.get()(AuthCredentials("resident@example.com", "Password1!")) }
        // Without a stored session, the relaunch would open the login screen and the waits below
        // would time out.
        assertTrue(login is Result.Success)
        rule.activityRule.scenario.close()
        ActivityScenario.launch(NavigationHostActivity::class.java).use { scenario ->
            // The overview's first run opens the intro tutorial over it; the login screen never shows.
            rule.waitUntil(15_000) {
                var shown = false
                // The intro pager is a View, not a compose node, so it is looked up through the
                // relaunched activity.
                scenario.onActivity { shown = it.findViewById<View>(R.id.intro_pager) != null }
                shown
            }
            assertTrue(rule.onAllNodes(hasText("Log in")).fetchSemanticsNodes().isEmpty())
            // The intro's last page has the button that closes it onto the overview.
            scenario.onActivity { it.findViewById<ViewPager>(R.id.intro_pager)!!.setCurrentItem(3, false) }
            // The door button may not exist right after the page change, so each poll looks it up
            // again and clicks it once it is found.
            rule.waitUntil(15_000) {
                var done: Button? = null
                scenario.onActivity { done = it.findViewById(R.id.introDoor_button) }
                done?.let { b -> scenario.onActivity { b.performClick() } } != null
            }
            // The longer limit gives the overview time to load its data from the server.
            rule.waitUntilTextShown("HI, RITA", timeoutMillis = 60_000)
        }
    }
}
