/*
 * Moshi adapter that turns any JSON object into a new WarehouseChangeUserFeatureDto and writes the
 * DTO back as an empty object. Every name and value in the input is discarded, so the content of
 * the object never affects the result.
 */
package com.elrilor.resident.warehouse_change.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WarehouseChangeUserFeatureDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WarehouseChangeUserFeatureDto>() {
  /**
   * No names are registered, so selectName never finds a match and every key goes to the else
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): WarehouseChangeUserFeatureDto {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        else -> {
          // Both the name and its value must be consumed to reach the next pair, or endObject
          // would fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WarehouseChangeUserFeatureDto()
  }

  override fun toJson(writer: JsonWriter, value: WarehouseChangeUserFeatureDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(WarehouseChangeUserFeatureDto)"
}
