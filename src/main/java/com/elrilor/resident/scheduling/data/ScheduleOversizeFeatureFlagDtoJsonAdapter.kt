/*
 * Reads and writes ScheduleOversizeFeatureFlagDto, which carries no data, as a JSON object. Every
 * key in the input is skipped, so any well-formed object yields an instance, and the output is
 * always {}.
 */
package com.elrilor.resident.scheduling.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ScheduleOversizeFeatureFlagDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScheduleOversizeFeatureFlagDto>() {
  /**
   * An empty options table makes selectName return -1 for every key, so the loop only ever skips.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): ScheduleOversizeFeatureFlagDto {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A fresh instance is built per call, and nothing from the input is kept.
    return ScheduleOversizeFeatureFlagDto()
  }

  override fun toJson(writer: JsonWriter, value: ScheduleOversizeFeatureFlagDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ScheduleOversizeFeatureFlagDto")
          .append(')')
    }
}
