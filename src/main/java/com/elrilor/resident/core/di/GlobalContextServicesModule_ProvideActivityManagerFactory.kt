/*
 * Looks up the ActivityManager system service from the injected Context through ContextCompat. If
 * the lookup returns null, the !! throws, so callers never receive a null manager.
 */
package com.elrilor.resident.core.di

import android.app.ActivityManager
import android.content.Context

import androidx.core.content.ContextCompat

import dagger.internal.Factory

import javax.inject.Provider

class GlobalContextServicesModule_ProvideActivityManagerFactory(
    private val module: GlobalContextServicesModule,
    private val contextProvider: Provider<Context>
) : Factory<ActivityManager> {
    override fun get(): ActivityManager {
        val context = contextProvider.get()
        return ContextCompat.getSystemService(context, ActivityManager::class.java)!!
    }
}
