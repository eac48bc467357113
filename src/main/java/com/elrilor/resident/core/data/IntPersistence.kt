/*
 * Delegates an Int property to one SharedPreferences key, ignoring thisRef and property, so
 * delegates built with the same key share a value; a missing key reads as defaultIfAbsent.
 */
package com.elrilor.resident.core.data

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPersistence(
    private val sharedPreferences: SharedPreferences,
    private val keyName: String,
    private val defaultIfAbsent: Int
) : ReadWriteProperty<Any, Int> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
        return sharedPreferences.getInt(keyName, defaultIfAbsent)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        sharedPreferences.edit {
            putInt(keyName, value)
        }
    }
}
