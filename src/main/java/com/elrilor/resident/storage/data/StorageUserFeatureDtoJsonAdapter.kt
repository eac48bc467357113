/*
 * Moshi adapter for StorageUserFeatureDto. Every property is nullable, so fromJson raises no
 * missing-property or unexpected-null error: an absent key leaves its field null, and an explicit
 * JSON null is stored as null. Keys are matched by index against the options list, unknown keys
 * are skipped, and toJson writes all six names in a fixed order.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class StorageUserFeatureDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StorageUserFeatureDto>() {
  /**
   * Order matters, because selectName returns the position in this list and the fromJson branches
   * numbered 0 to 5 depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "trialDays", "trialEnabled",
      "couponEnabled", "couponPercentOff", "couponId")

  /**
   * One boxed Boolean adapter serves enabled, trialEnabled and couponEnabled. javaObjectType is
   * used so that a JSON null can pass through as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "enabled")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "trialDays")

  /**
   * couponPercentOff is read as a boxed Double, so a JSON null gives null instead of failing as a
   * primitive double would.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "couponPercentOff")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "couponId")

  override fun toString(): String = "GeneratedJsonAdapter(StorageUserFeatureDto)"

  override fun fromJson(reader: JsonReader): StorageUserFeatureDto {
    reader.beginObject()
    var enabled: Boolean? = null
    var trialDays: Int? = null
    var trialEnabled: Boolean? = null
    var couponEnabled: Boolean? = null
    var couponPercentOff: Double? = null
    var couponId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enabled = nullableBooleanAdapter.fromJson(reader)
        1 -> trialDays = nullableIntAdapter.fromJson(reader)
        2 -> trialEnabled = nullableBooleanAdapter.fromJson(reader)
        3 -> couponEnabled = nullableBooleanAdapter.fromJson(reader)
        4 -> couponPercentOff = nullableDoubleAdapter.fromJson(reader)
        5 -> couponId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No cross-field check happens here, so a DTO with couponEnabled true and a null
    // couponPercentOff or couponId still builds.
    return StorageUserFeatureDto(
        enabled = enabled,
        trialDays = trialDays,
        trialEnabled = trialEnabled,
        couponEnabled = couponEnabled,
        couponPercentOff = couponPercentOff,
        couponId = couponId
    )
  }

  override fun toJson(writer: JsonWriter, value_: StorageUserFeatureDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are handed to the sub-adapters as they are, so whether a null pair appears in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("enabled")
    nullableBooleanAdapter.toJson(writer, value_.enabled)
    writer.name("trialDays")
    nullableIntAdapter.toJson(writer, value_.trialDays)
    writer.name("trialEnabled")
    nullableBooleanAdapter.toJson(writer, value_.trialEnabled)
    writer.name("couponEnabled")
    nullableBooleanAdapter.toJson(writer, value_.couponEnabled)
    writer.name("couponPercentOff")
    nullableDoubleAdapter.toJson(writer, value_.couponPercentOff)
    writer.name("couponId")
    nullableStringAdapter.toJson(writer, value_.couponId)
    writer.endObject()
  }
}
