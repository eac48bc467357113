/*
 * Converts ReturnsUserFeatureDto to and from a JSON object keyed "enabled", "location" and
 * "return-location". Reading keeps each field in a nullable local while it loops over keys and
 * skips unknown ones, then builds the DTO. Writing emits the three names in that fixed order.
 */
package com.elrilor.resident.returns.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class ReturnsUserFeatureDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReturnsUserFeatureDto>() {
  /**
   * The order here sets the numbers selectName returns: 0 is enabled, 1 is location, 2 is
   * return-location.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("enabled", "location", "return-location")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  /**
   * One nullable-string adapter serves both location fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "location")

  public override fun fromJson(reader: JsonReader): ReturnsUserFeatureDto {
    var enabled: Boolean? = null
    var location: String? = null
    var locationAlt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // enabled is required: a JSON null throws here, and a missing key throws in the
        // constructor call below.
        0 -> enabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("enabled", "enabled", reader)
        // Both location keys accept null or absence and then stay null. A repeated key keeps the
        // last value read.
        1 -> location = nullableStringAdapter.fromJson(reader)
        2 -> locationAlt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReturnsUserFeatureDto(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        location = location,
        locationAlt = locationAlt
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReturnsUserFeatureDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("return-location")
    nullableStringAdapter.toJson(writer, value_.locationAlt)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ReturnsUserFeatureDto").append(')') }
}
