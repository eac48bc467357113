package com.elrilor.resident.app.di.provider

import android.content.ContentResolver
import dagger.internal.Factory

/**
 * Returns the application-level resolver typed as Any.
 */
class AppModule_ProvideContentResolverFactory(
    val module: AppModule
) : Factory<Any> {
    override fun get(): Any {
        // Goes through applicationContext so the resolver is not tied to an Activity context.
        val contentResolver: ContentResolver = this.module.context.applicationContext.contentResolver
        return contentResolver
    }
}
