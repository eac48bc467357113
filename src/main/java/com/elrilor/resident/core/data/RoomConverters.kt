/*
 * Lets Room store Instant values as ISO-8601 UTC text and read them back. A null passes through
 * unchanged in both directions.
 */
package com.elrilor.resident.core.data

import androidx.room.TypeConverter

import java.time.Instant
import java.time.format.DateTimeFormatter

class RoomConverters {
    @TypeConverter
    fun fromInstant(value: Instant?): String? =
        value?.let { DateTimeFormatter.ISO_INSTANT.format(it) }

    @TypeConverter
    fun toInstant(value: String?): Instant? = value?.let { Instant.parse(it) }
}
