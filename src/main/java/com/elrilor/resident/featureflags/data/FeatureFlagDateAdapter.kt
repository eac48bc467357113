/*
 * Converts qualified Instant values to and from ISO offset date-time strings for Moshi, reading
 * any offset and always writing UTC.
 */
package com.elrilor.resident.featureflags.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME

class FeatureFlagDateAdapter {
  /**
   * The input string must carry an offset, or parsing throws.
   */
  @FromJson
  @FeatureFlagDate
  fun parse(encoded: String): Instant = ISO_OFFSET_DATE_TIME.parse(encoded)
    .let(OffsetDateTime::from)
    .toInstant()

  // An Instant carries no offset, so it is formatted as UTC
  @ToJson
  fun format(@FeatureFlagDate instant: Instant): String = ISO_OFFSET_DATE_TIME.format(instant.atOffset(ZoneOffset.UTC))
}
