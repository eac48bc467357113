/*
 * Runs the thumbs-down flow from the overview's promo card through its View-based screens: pick a
 * reason, write a comment, submit, then check what the server stored on batch 9001. A second test
 * maps a survey DTO with no packages straight to its domain form.
 */
package com.elrilor.resident.promos

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.elrilor.resident.R
import com.elrilor.resident.StubServerRule
import com.elrilor.resident.csat.data.ResidentCsatResponseDTO
import com.elrilor.resident.app.ui.NavigationHostActivity
import com.elrilor.resident.FirstRunSeen
import com.elrilor.resident.enterOverview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.OffsetDateTime
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Rate the last delivery from its promo card. */
@RunWith(RobolectricTestRunner::class)
class CsatPromoTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 0) val firstRunSeen = FirstRunSeen()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<NavigationHostActivity>()

    /**
     * Null until the app submits a rating for that batch, so it also serves as the wait condition.
     */
    private fun sentRating() = StubServer.state.batches.first { it.id == 9001 }.rating

    @Test
    fun thumbsDownGivesReasonAndComment() {
        rule.enterOverview()
        rule.tapView(R.id.residentCsat_thumbsDownButton)
        val next = rule.waitForView(R.id.residentCsatNegative_nextButton)
        // Next stays disabled until a reason is picked.
        assertFalse(next.isEnabled)
        val reasons = rule.waitForView(R.id.residentCsatNegative_recycler) as RecyclerView
        rule.waitUntil { reasons.childCount > 0 }
        // Views are touched on the UI thread; the second row should give reasonCode 2 below.
        rule.runOnUiThread { reasons.getChildAt(1).performClick() }
        rule.waitUntil { next.isEnabled }
        rule.tapView(R.id.residentCsatNegative_nextButton)
        val comment = rule.waitForView(R.id.residentCsatComment_comment) as EditText
        rule.runOnUiThread { comment.setText("Box was wet") }
        rule.tapView(R.id.residentCsatComment_submitButton)
        // Gives the submit up to ten seconds to reach the server.
        rule.waitUntil(10_000) { sentRating() != null }
        assertEquals("THUMBS_DOWN", sentRating()!!["rating"])
        assertEquals(2L, sentRating()!!["reasonCode"])
        assertEquals("Box was wet", sentRating()!!["notes"])
    }

    /** A survey that lists no packages, as its defaults allow, still maps: its date is the survey's time. */
    @Test
    fun surveyWithoutPackagesMaps() {
        val timestamp = OffsetDateTime.now()
        // OffsetDateTime equality compares both instant and offset, so the mapped date must be
        // this exact value.
        assertEquals(timestamp, ResidentCsatResponseDTO(timestamp = timestamp, reviewUrl = null).toDomain().deliveryDate)
    }
}
