/*
 * Reads and writes DisableWarehousePickupUserFeatureDto as an empty JSON object, since the type
 * has no properties.
 */
package com.elrilor.resident.warehouse_pickup.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JSON adapter.
 */
@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "UNUSED_PARAMETER"
)
internal class DisableWarehousePickupUserFeatureDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DisableWarehousePickupUserFeatureDto>() {
  /**
   * No names are registered, so selectName always returns -1 and every key of the incoming object
   * is discarded.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): DisableWarehousePickupUserFeatureDto? {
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
    // Any object, including one with keys, yields a fresh instance; input that is not an object
    // fails at beginObject.
    return DisableWarehousePickupUserFeatureDto()
  }

  override fun toJson(writer: JsonWriter, value: DisableWarehousePickupUserFeatureDto?) {
    if (value == null) {
      // Only non-null values are written; wrapping the adapter with nullSafe() is needed to emit
      // JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DisableWarehousePickupUserFeatureDto)"
}
