/*
 * Backs a delegated String? property with a single SharedPreferences key. Reading returns the
 * stored string or null, and assigning writes through edit, which applies asynchronously by
 * default.
 */
package com.elrilor.resident.core.data

import android.content.SharedPreferences

import androidx.core.content.edit

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPersistence(
    private val sharedPreferences: SharedPreferences,
    private val keyName: String,
) : ReadWriteProperty<Any, String?> {
    private val defaultValue: String? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): String? {
        return sharedPreferences.getString(keyName, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        sharedPreferences.edit {
            // Assigning null removes the key, so later reads return null.
            putString(keyName, value)
        }
    }

}
