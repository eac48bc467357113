package com.elrilor.resident.core.di

import com.elrilor.resident.app.di.lifecycle.DaggerAppComponent

/**
 * Global holder for the app's [DaggerAppComponent].
 */
object GlobalScope {

    /**
     * Assigned once by the Application at start; read by every screen afterwards.
     */
    lateinit var value: DaggerAppComponent
}
