/*
 * Converts WarehouseCoordinatesDTO to and from JSON with a single center key. It delegates the
 * nested object to the adapter Moshi resolves for CoordinateDTO.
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
internal class WarehouseCoordinatesDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WarehouseCoordinatesDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("center")

  /**
   * Resolved once at construction and reused for both reading and writing the nested center value.
   */
  private val nullableCoordinateDTOAdapter: JsonAdapter<CoordinateDTO?> = moshi.adapter(CoordinateDTO::class.java, emptySet(), "center")

  override fun fromJson(reader: JsonReader): WarehouseCoordinatesDTO? {
    var center: CoordinateDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent center key leaves center null, and a repeated key keeps the last value.
        0 -> center = nullableCoordinateDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WarehouseCoordinatesDTO(
        center = center,
    )
  }

  override fun toJson(writer: JsonWriter, value: WarehouseCoordinatesDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("center")
    // The center key is always written; what appears for a null center is decided by the nested
    // adapter and the writer.
    nullableCoordinateDTOAdapter.toJson(writer, value.center)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(WarehouseCoordinatesDTO)"
}
