/*
 * Moshi adapter for StorageUserFeatureFlagDto, the outer layer of a three-level chain. Here data
 * holds StorageDataDto, whose payments-data in turn holds StorageUserFeatureDto, and each level is
 * decoded by its own adapter. Reading requires the data key to be present and non-null.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StorageUserFeatureFlagDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StorageUserFeatureFlagDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val storageDataDtoAdapter: JsonAdapter<StorageDataDto> =
      moshi.adapter(StorageDataDto::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(StorageUserFeatureFlagDto)"

  override fun fromJson(reader: JsonReader): StorageUserFeatureFlagDto {
    reader.beginObject()
    var data: StorageDataDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages label the property data_ alongside the JSON key data.
        0 -> data = storageDataDtoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StorageUserFeatureFlagDto(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StorageUserFeatureFlagDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The whole nested object goes to the StorageDataDto adapter, which in turn writes
    // payments-data.
    writer.name("data")
    storageDataDtoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
