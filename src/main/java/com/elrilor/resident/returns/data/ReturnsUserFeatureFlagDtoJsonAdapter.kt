/*
 * Parses and writes ReturnsUserFeatureFlagDto as an object with one "data" key, and passes that
 * value to the ReturnsDataDto adapter, which in turn uses the ReturnsUserFeatureDto adapter. The
 * three adapters nest as data, then return-data, then the feature fields. A required level that is
 * null or absent aborts the whole parse.
 */
package com.elrilor.resident.returns.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class ReturnsUserFeatureFlagDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReturnsUserFeatureFlagDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val returnsDataDtoAdapter: JsonAdapter<ReturnsDataDto> =
      moshi.adapter(ReturnsDataDto::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): ReturnsUserFeatureFlagDto {
    var data_: ReturnsDataDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages name the property data_, while the reader's path points at the "data"
        // key.
        0 -> data_ = returnsDataDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the check, so a missing "data" is reported after the object is
    // consumed.
    reader.endObject()
    return ReturnsUserFeatureFlagDto(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReturnsUserFeatureFlagDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    returnsDataDtoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ReturnsUserFeatureFlagDto").append(')') }
}
