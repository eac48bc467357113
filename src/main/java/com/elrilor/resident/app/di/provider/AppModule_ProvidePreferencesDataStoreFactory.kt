/*
 * Supplies the preferences DataStore by reading the dataStore property on the module's Context.
 */
package com.elrilor.resident.app.di.provider

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.elrilor.resident.core.ui.dataStore
import dagger.internal.Factory

class AppModule_ProvidePreferencesDataStoreFactory(
    val module: AppModule,
) : Factory<DataStore<Preferences>> {
    override fun get(): DataStore<Preferences> {
        // The dataStore extension from core.ui is read on every get() call, so which instance this
        // returns is decided by that extension.
        return module.context.dataStore
    }
}
