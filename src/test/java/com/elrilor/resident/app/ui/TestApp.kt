package com.elrilor.resident.app.ui

import com.google.firebase.FirebaseApp

/**
 * Robolectric runs this in App's place (its "Test" + name rule). A device starts the manifest's
 * FirebaseInitProvider before Application.onCreate; Robolectric doesn't, so this does its part.
 */
internal class TestApp : App() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
