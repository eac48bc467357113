/*
 * Holds the Firebase Analytics instance and the current user id, and logs events with that id
 * attached.
 */
package com.elrilor.resident.core.domain

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsUtil {

    /**
     * Must be assigned before log is first called, or the lateinit access throws.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Save userID to be used for analytics
     */
    var userId: String? = null

    /**
     * Log a firebase event. The current [userId] is put into the optional [bundle], or into a new one.
     */
    fun log(event: String, bundle: Bundle?) {
        // A passed bundle is changed in place, so the caller's own bundle gains the userId key.
        val bundle1 = bundle?.apply {
            putString("userId", userId)
        } ?: Bundle().apply {
            putString("userId", userId)
        }
        firebaseAnalytics.logEvent(event, bundle1)
    }

}
