/*
 * Moshi adapter for StorageDataDto that maps the single JSON key payments-data to the paymentsData
 * property and hands the nested object to the StorageUserFeatureDto adapter. Reading fails if the
 * key is missing or null, and other keys are skipped.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StorageDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StorageDataDto>() {
  /**
   * This holds the JSON key, not the Kotlin property name, because selectName matches the raw
   * names in the input.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payments-data")

  private val storageUserFeatureDtoAdapter: JsonAdapter<StorageUserFeatureDto> =
      moshi.adapter(StorageUserFeatureDto::class.java, emptySet(), "paymentsData")

  override fun toString(): String = "GeneratedJsonAdapter(StorageDataDto)"

  override fun fromJson(reader: JsonReader): StorageDataDto {
    reader.beginObject()
    var paymentsData: StorageUserFeatureDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The Util errors receive both the property name and the JSON key.
        0 -> paymentsData = storageUserFeatureDtoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("paymentsData", "payments-data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StorageDataDto(
        paymentsData = paymentsData ?: throw Util.missingProperty("paymentsData", "payments-data",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StorageDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writing back under the same hyphenated key lets the output be read again by fromJson.
    writer.name("payments-data")
    storageUserFeatureDtoAdapter.toJson(writer, value_.paymentsData)
    writer.endObject()
  }
}
