/*
 * Helpers for the promo tests. They find, wait for and tap legacy Android Views by id, in either
 * the activity window or the latest dialog Robolectric tracks. They also build a modified copy of
 * the shared seed for StubServerRule. waitForView builds on view, and tapView builds on
 * waitForView.
 */
package com.elrilor.resident.promos

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.elrilor.resident.logIn
import org.robolectric.shadows.ShadowDialog

/** The shown view with this id in the activity or its latest dialog (cards drawn as legacy Views). */
fun AndroidComposeTestRule<*, *>.view(id: Int): View? {
    // isShown is false for a view that is hidden itself or sits under a hidden ancestor.
    fun shown(v: View?) = v?.takeIf { it.isShown }
    // The activity is searched first; the latest dialog is tried only when no shown view was found
    // there.
    return shown(activity.window.decorView.findViewById(id)) ?: shown(ShadowDialog.getLatestDialog()?.findViewById(id))
}

fun AndroidComposeTestRule<*, *>.waitForView(id: Int): View {
    // Fails the test if no shown view appears within 15 seconds.
    waitUntil(15_000) { view(id) != null }
    return view(id)!!
}

/** Taps a legacy view once it shows. */
fun AndroidComposeTestRule<*, *>.tapView(id: Int) {
    val v = waitForView(id)
    // The click runs on the UI thread, and the wait for idle lets its effects settle before the
    // caller goes on.
    runOnUiThread { v.performClick() }
    waitForIdle()
}

/** The shared seed with some text replaced, written to a file of the test's own. */
fun seedWith(vararg replacements: Pair<String, String>): java.io.File {
    // Replacements apply in order, each to the result of the previous one, and only to the first
    // match; text that is not found leaves the seed unchanged. The path is relative to the working
    // directory.
    val seed = replacements.fold(java.io.File("stubs/server/seed.json").readText()) { s, (a, b) -> s.replaceFirst(a, b) }
    // Each call writes a new temporary file, deleted when the JVM exits.
    return java.io.File.createTempFile("seed", ".json").apply { writeText(seed); deleteOnExit() }
}
