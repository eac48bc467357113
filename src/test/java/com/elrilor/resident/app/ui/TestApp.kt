package com.elrilor.resident.app.ui

import com.google.firebase.FirebaseApp
import com.raldatro.androidchatsdk.Raldatro

/**
 * Robolectric runs this in App's place (its "Test" + name rule). A device starts the manifest's
 * FirebaseInitProvider before Application.onCreate; Robolectric doesn't, so this does its part.
 * Each test is a new launch of the app, with its storage wiped, as a new process would be; the
 * chat SDK's process-wide flag is reset to match.
 */
internal class TestApp : App() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        Raldatro.initialized = false
        super.onCreate()
    }
}
