/*
 * Reads and writes TreatMetaDto as a JSON object with three required keys. treatBundleUrl uses a
 * plain String adapter. startDate and endDate both go through the Instant adapter that Moshi finds
 * for the FeatureFlagDate qualifier, so their JSON form is whatever that adapter defines. fromJson
 * collects values as keys arrive, skips unknown keys, and builds the object only once all three
 * are present.
 */
package com.elrilor.resident.treats.data

import com.elrilor.resident.featureflags.data.FeatureFlagDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class TreatMetaDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TreatMetaDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("treatBundleUrl", "startDate",
      "endDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "treatBundleUrl")

  /**
   * Passing setOf(FeatureFlagDate()) makes Moshi look up an Instant adapter registered for that
   * qualifier; if none is registered, building this adapter fails.
   */
  private val instantAtFeatureFlagDateAdapter: JsonAdapter<Instant> =
      moshi.adapter(Instant::class.java, setOf(FeatureFlagDate()), "startDate")

  override fun toString(): String = "GeneratedJsonAdapter(TreatMetaDto)"

  override fun fromJson(reader: JsonReader): TreatMetaDto {
    reader.beginObject()
    var treatBundleUrlValue: String? = null
    var startDateValue: Instant? = null
    var endDateValue: Instant? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> treatBundleUrlValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "treatBundleUrl", "treatBundleUrl", reader)
        // If the qualified adapter yields null for a date, parsing stops here with an error naming
        // that field.
        1 -> startDateValue = instantAtFeatureFlagDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startDate", "startDate", reader)
        2 -> endDateValue = instantAtFeatureFlagDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("endDate", "endDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing any of the three keys throws after the object is closed; there are no default
    // values.
    return TreatMetaDto(
        treatBundleUrl = treatBundleUrlValue ?: throw Util.missingProperty("treatBundleUrl",
            "treatBundleUrl", reader),
        startDate = startDateValue ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate = endDateValue ?: throw Util.missingProperty("endDate", "endDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TreatMetaDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("treatBundleUrl")
    stringAdapter.toJson(writer, value.treatBundleUrl)
    writer.name("startDate")
    instantAtFeatureFlagDateAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    instantAtFeatureFlagDateAdapter.toJson(writer, value.endDate)
    writer.endObject()
  }
}
