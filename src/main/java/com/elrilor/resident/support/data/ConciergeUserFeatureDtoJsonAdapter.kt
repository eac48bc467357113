/*
 * Converts between ConciergeUserFeatureDto and a JSON object with the boolean keys "enabled" and
 * "callingEnabled", both read and written through one Boolean adapter from Moshi. Reading fills
 * two nullable locals and builds the object only after the whole JSON object is consumed.
 */
package com.elrilor.resident.support.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConciergeUserFeatureDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConciergeUserFeatureDto>() {
  /**
   * selectName returns 0 for "enabled", 1 for "callingEnabled" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "callingEnabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  override fun toString(): String = "GeneratedJsonAdapter(ConciergeUserFeatureDto)"

  override fun fromJson(reader: JsonReader): ConciergeUserFeatureDto {
    // Nullable locals tell a key never seen apart from false; {"enabled":true} alone throws for
    // callingEnabled at construction.
    var enabled_: Boolean? = null
    var callingEnabled_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enabled_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        1 -> callingEnabled_ = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("callingEnabled", "callingEnabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConciergeUserFeatureDto(
        enabled = enabled_ ?: throw Util.missingProperty("enabled", "enabled", reader),
        callingEnabled = callingEnabled_ ?: throw Util.missingProperty("callingEnabled",
            "callingEnabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConciergeUserFeatureDto?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("enabled")
    // Both keys are always written, in this order, so output read back by fromJson never lacks
    // one.
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("callingEnabled")
    booleanAdapter.toJson(writer, value_.callingEnabled)
    writer.endObject()
  }
}
