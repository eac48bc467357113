// Stand-in for the Kotlin extensions of firebase-analytics-ktx (package
// com.google.firebase.analytics.ktx), which the served Firebase AARs do not carry. Only the
// members the app calls, delegating to the served FirebaseAnalytics.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

/** The FirebaseAnalytics instance of the default FirebaseApp. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(app.applicationContext)

/** Logs [name] with the parameters that [block] puts into a [ParametersBuilder]. */
inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    val builder = ParametersBuilder()
    builder.block()
    logEvent(name, builder.bundle)
}

/** Collects the parameters of one analytics event into a Bundle. */
class ParametersBuilder {
    val bundle = Bundle()

    /**
     * Takes only String values here; the library's builder also takes Long, Double and Bundle
     * parameters.
     */
    fun param(key: String, value: String?) {
        bundle.putString(key, value)
    }
}
