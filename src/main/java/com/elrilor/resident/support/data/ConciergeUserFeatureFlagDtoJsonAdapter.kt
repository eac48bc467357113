/*
 * Reads and writes ConciergeUserFeatureFlagDto as an object with one "data" key, delegating the
 * nested value to the ConciergeDataDto adapter, which in turn delegates to the
 * ConciergeUserFeatureDto adapter. A full payload therefore looks like
 * {"data":{"concierge-data":{"enabled":true,"callingEnabled":false}}}.
 */
package com.elrilor.resident.support.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConciergeUserFeatureFlagDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConciergeUserFeatureFlagDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val conciergeDataDtoAdapter: JsonAdapter<ConciergeDataDto> =
      moshi.adapter(ConciergeDataDto::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(ConciergeUserFeatureFlagDto)"

  override fun fromJson(reader: JsonReader): ConciergeUserFeatureFlagDto {
    var data__: ConciergeDataDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null under "data" throws at once; the error names the property "data_" as passed here.
        0 -> data__ = conciergeDataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConciergeUserFeatureFlagDto(
        data = data__ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConciergeUserFeatureFlagDto?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("data")
    conciergeDataDtoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
