/*
 * Delegates a Long property to SharedPreferences under a key fixed in the class, so every instance
 * reads and writes the same entry. Reads return -1 until something is stored, and writes apply
 * asynchronously.
 */
package com.elrilor.resident.core.data

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPersistence(private val sharedPreferences: SharedPreferences) : ReadWriteProperty<Any, Long> {

    val keyName = "playStoreReviewMostRecent"
    val defaultIfAbsent = -1L //Could make this null instead

    override fun getValue(thisRef: Any, property: KProperty<*>): Long {
        return sharedPreferences.getLong(keyName, defaultIfAbsent)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        sharedPreferences.edit {
            putLong(keyName, value)
        }
    }
}
