/*
 * Property delegate that stores a Boolean under one fixed SharedPreferences key. An unwritten key
 * reads back as defaultIfAbsent. Writes go through edit, which applies asynchronously, so a write
 * may not be on disk when setValue returns.
 */
package com.elrilor.resident.core.data

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanPersistence(
    private val sharedPreferences: SharedPreferences,
    private val keyName: String,
    private val defaultIfAbsent: Boolean
) : ReadWriteProperty<Any, Boolean> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return sharedPreferences.getBoolean(keyName, defaultIfAbsent)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        sharedPreferences.edit {
            putBoolean(keyName, value)
        }
    }
}
