package com.elrilor.resident.core.di

import com.elrilor.resident.app.di.lifecycle.DaggerAppComponent

/**
 * Global holder for the app's [DaggerAppComponent].
 */
object GlobalScope {

    /**
     * Starts null. Any read before a component is assigned yields null.
     */
    var value: DaggerAppComponent? = null
}
