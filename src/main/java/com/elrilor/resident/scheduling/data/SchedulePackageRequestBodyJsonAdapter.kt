/*
 * Maps SchedulePackageRequestBody to and from a JSON object, delegating each field to a Moshi
 * adapter fetched once at construction. An OffsetDateTime adapter handles the date, one shared Int
 * adapter handles both ids, and a nullable String adapter handles the override. Parsing collects
 * fields into nullable locals in any key order, then builds the body, throwing if a required field
 * was null or never seen. Writing emits all four keys in declaration order.
 */
package com.elrilor.resident.scheduling.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.OffsetDateTime

class SchedulePackageRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SchedulePackageRequestBody>() {
  /**
   * Option indices 0 to 3 follow this order and must stay in step with the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("deliveryDate", "deliveryWindowId", "fetchPackageId",
      "deliveryPreferenceOverride")

  /**
   * moshi.adapter throws here, at construction, if the supplied Moshi has no adapter for
   * OffsetDateTime.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "deliveryDate")

  /**
   * The "deliveryWindowId" name only labels errors; this same adapter also reads and writes
   * fetchPackageId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "deliveryWindowId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deliveryPreferenceOverride")

  override fun fromJson(reader: JsonReader): SchedulePackageRequestBody {
    var deliveryDate: OffsetDateTime? = null
    var deliveryWindowId: Int? = null
    var fetchPackageId: Int? = null
    var deliveryPreferenceOverride: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deliveryDate = offsetDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deliveryDate", "deliveryDate", reader)
        1 -> deliveryWindowId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deliveryWindowId", "deliveryWindowId", reader)
        2 -> fetchPackageId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fetchPackageId", "fetchPackageId", reader)
        // An explicit null and an absent key both leave the override null, so the two cannot be
        // told apart after parsing.
        3 -> deliveryPreferenceOverride = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SchedulePackageRequestBody(
        deliveryDate = deliveryDate ?: throw Util.missingProperty("deliveryDate", "deliveryDate", reader),
        deliveryWindowId = deliveryWindowId ?: throw
            Util.missingProperty("deliveryWindowId", "deliveryWindowId", reader),
        fetchPackageId = fetchPackageId ?: throw Util.missingProperty("fetchPackageId", "fetchPackageId", reader),
        deliveryPreferenceOverride = deliveryPreferenceOverride
    )
  }

  override fun toJson(writer: JsonWriter, value: SchedulePackageRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliveryDate")
    offsetDateTimeAdapter.toJson(writer, value.deliveryDate)
    writer.name("deliveryWindowId")
    intAdapter.toJson(writer, value.deliveryWindowId)
    writer.name("fetchPackageId")
    intAdapter.toJson(writer, value.fetchPackageId)
    writer.name("deliveryPreferenceOverride")
    // A null override is written as a JSON null only when the writer serializes nulls; otherwise
    // Moshi drops the key.
    nullableStringAdapter.toJson(writer, value.deliveryPreferenceOverride)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SchedulePackageRequestBody")
          .append(')')
    }
}
