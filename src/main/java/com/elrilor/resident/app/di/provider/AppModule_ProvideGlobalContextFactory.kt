/*
 * Supplies the application Context, taken from the Context the module holds.
 */
package com.elrilor.resident.app.di.provider

import android.content.Context
import dagger.internal.Factory

class AppModule_ProvideGlobalContextFactory(
    val module: AppModule
) : Factory<Context> {
    override fun get(): Context {
        // Returns the app-wide context even if the module was built with a shorter-lived one.
        val applicationContext: Context = this.module.context.applicationContext
        return applicationContext
    }
}
