// Stand-in for the Kotlin extensions of firebase-crashlytics-ktx (package
// com.google.firebase.crashlytics.ktx), which the served Firebase AARs do not carry. Only the
// members the app calls, delegating to the served FirebaseCrashlytics.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

/** The FirebaseCrashlytics instance of the default FirebaseApp. */
val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
