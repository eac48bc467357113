/*
 * Lets Moshi read and write Instant as text through the annotated methods below.
 */
package com.elrilor.resident.core.data.jsonadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.Instant

/** A Moshi adapter that converts ISO-8601 instants such as "2024-05-01T12:00:00Z" to an [Instant] */
class InstantAdapter {

    @ToJson
    fun format(instant: Instant): String {
        // Instant.toString prints UTC with a Z suffix and leaves out fractional seconds when they
        // are zero.
        return instant.toString()
    }

    /**
     * Instant.parse throws DateTimeParseException for text that is not an ISO-8601 instant.
     */
    @FromJson
    fun parse(encoded: String): Instant {
        return Instant.parse(encoded)
    }
}
