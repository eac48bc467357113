/*
 * Converts between server date strings and java.time values using two injected formatters, one for
 * full offset date-times and one for day-only dates. Moshi picks the method by declared type, so
 * OffsetDateTime and LocalDate fields each round-trip through their own formatter.
 */
package com.elrilor.resident.core.data.jsonadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * A Moshi adapter that converts server date strings to and from [OffsetDateTime] and [LocalDate].
 */
class ServerDateTimeAdapter(
    private val serverDateFormatter: DateTimeFormatter,
    private val serverDayOnlyDateFormatter: DateTimeFormatter
) {

    @ToJson
    fun format(date: OffsetDateTime): String {
        return serverDateFormatter.format(date)
    }

    @ToJson
    fun formatDateOnly(date: LocalDate): String {
        return serverDayOnlyDateFormatter.format(date)
    }

    /**
     * Throws DateTimeParseException when the text does not match the formatter's pattern.
     */
    @FromJson
    fun parse(encoded: String): OffsetDateTime {
        return OffsetDateTime.parse(encoded, serverDateFormatter)
    }

    @FromJson
    fun parseDateOnly(encoded: String): LocalDate {
        return LocalDate.parse(encoded, serverDayOnlyDateFormatter)
    }
}
