/*
 * Reads and writes ReturnsDataDto as a JSON object with the single key "return-data", and hands
 * the nested value to the Moshi adapter for ReturnsUserFeatureDto. Parsing stores the value in a
 * local variable inside the key loop and builds the DTO only after endObject. An explicit null and
 * an absent key therefore fail at different points, and both abort the parse.
 */
package com.elrilor.resident.returns.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class ReturnsDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReturnsDataDto>() {
  /**
   * selectName returns 0 for "return-data" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("return-data")

  private val returnsUserFeatureDtoAdapter: JsonAdapter<ReturnsUserFeatureDto> =
      moshi.adapter(ReturnsUserFeatureDto::class.java, emptySet(), "returnsUserFeature")

  public override fun fromJson(reader: JsonReader): ReturnsDataDto {
    var returnsUserFeature: ReturnsUserFeatureDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while a missing key is caught only after the loop.
        0 -> returnsUserFeature = returnsUserFeatureDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("returnsUserFeature", "return-data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached after the whole object has been consumed, so a missing key is reported with the
    // reader already past it.
    return ReturnsDataDto(
        returnsUserFeature = returnsUserFeature ?: throw Util.missingProperty("returnsUserFeature",
        "return-data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReturnsDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("return-data")
    returnsUserFeatureDtoAdapter.toJson(writer, value_.returnsUserFeature)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ReturnsDataDto").append(')') }
}
