/*
 * Sends Timber logs to Crashlytics. Any attached throwable is recorded as a non-fatal exception,
 * and only INFO messages go into the Crashlytics log. isLoggable drops VERBOSE and DEBUG first.
 */
package com.elrilor.resident.core.domain

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

class FirebaseLoggingTree: Timber.Tree() {

    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (t != null) {
            crashlytics.recordException(t)
        }
        if (priority == Log.INFO) {
            crashlytics.log(message)
        }

    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority > Log.DEBUG
    }
}
