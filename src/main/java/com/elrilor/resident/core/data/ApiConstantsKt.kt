package com.elrilor.resident.core.data

// True when the Espresso test framework is on the classpath
val isRunningTest by lazy {
    // Thanks to lazy, the classpath is checked only once. A missing class means a normal run, not
    // an error.
    try {
        Class.forName("androidx.test.espresso.Espresso")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
