/*
 * Sets up process-wide state before handing over to App.onCreate.
 */
package com.elrilor.resident.app.ui

import com.google.firebase.FirebaseApp
import com.raldatro.androidchatsdk.Raldatro

/**
 * Robolectric runs this in App's place (its "Test" + name rule). A device starts the manifest's
 * FirebaseInitProvider before Application.onCreate; Robolectric doesn't, so this does its part.
 * Each test is a new launch of the app, with its storage wiped, as a new process would be; the
 * process-wide state that outlives a test in the same JVM is reset to match: the chat SDK's flag
 * and the preferences DataStore that `Context.dataStore` keeps (core/ui/AndroidPlatform.kt).
 */
internal class TestApp : App() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        Raldatro.initialized = false
        // Reflection reaches the private delegate behind Context.dataStore and clears its cached
        // INSTANCE. The next access then opens a store for this test's wiped storage instead of
        // reusing the previous test's.
        val delegate = Class.forName("com.elrilor.resident.core.ui.AndroidPlatformKt")
            .getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        // Called last, so App starts with Firebase and the reset state already in place.
        super.onCreate()
    }
}
