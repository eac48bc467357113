/*
 * Supplies the ContentResolver of the application context held by the module, reading it again on
 * every get() call.
 */
package com.elrilor.resident.app.di.provider

import android.content.ContentResolver
import dagger.internal.Factory

/**
 * Returns the application-level resolver.
 */
class AppModule_ProvideContentResolverFactory(
    val module: AppModule
) : Factory<ContentResolver> {
    override fun get(): ContentResolver {
        // Going through applicationContext ties the resolver to the application-wide context even
        // if the module was built from a narrower one.
        val contentResolver: ContentResolver = this.module.context.applicationContext.contentResolver
        return contentResolver
    }
}
