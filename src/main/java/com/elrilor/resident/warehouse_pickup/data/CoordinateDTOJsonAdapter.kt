/*
 * Converts CoordinateDTO to and from a JSON object with the keys lat, lng, buffer and radius.
 * Reading walks the object once and matches each key against options. It passes each value to the
 * boxed Double or Int adapter. Writing emits all four keys in a fixed order.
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
internal class CoordinateDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoordinateDTO>() {
  /**
   * The position of each name here is the number fromJson switches on, so reordering these names
   * requires renumbering its branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng", "buffer", "radius")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "buffer")

  override fun fromJson(reader: JsonReader): CoordinateDTO? {
    var lat: Double? = null
    var lng: Double? = null
    var buffer: Int? = null
    var radius: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value, and an absent key leaves null. For example,
      // {"lat":1.5,"x":{},"lng":null} yields lat 1.5 and null for everything else; the unknown x
      // is skipped along with its nested value.
      when (reader.selectName(options)) {
        0 -> lat = nullableDoubleAdapter.fromJson(reader)
        1 -> lng = nullableDoubleAdapter.fromJson(reader)
        2 -> buffer = nullableIntAdapter.fromJson(reader)
        3 -> radius = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CoordinateDTO(
        lat = lat,
        lng = lng,
        buffer = buffer,
        radius = radius,
    )
  }

  override fun toJson(writer: JsonWriter, value: CoordinateDTO?) {
    if (value == null) {
      // Only non-null values are accepted here; callers needing JSON null must wrap the adapter
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value.lat)
    writer.name("lng")
    nullableDoubleAdapter.toJson(writer, value.lng)
    writer.name("buffer")
    nullableIntAdapter.toJson(writer, value.buffer)
    writer.name("radius")
    nullableIntAdapter.toJson(writer, value.radius)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CoordinateDTO)"
}
