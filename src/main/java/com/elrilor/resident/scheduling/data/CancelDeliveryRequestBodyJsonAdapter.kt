/*
 * Converts CancelDeliveryRequestBody to and from a JSON object with a single fetchPackageId field,
 * using Moshi's Int adapter for the value. Reading matches key names against a prebuilt options
 * table and skips unknown keys. It fails when the id is null or absent. Writing refuses a null
 * body.
 */
package com.elrilor.resident.scheduling.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelDeliveryRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancelDeliveryRequestBody>() {
  /**
   * selectName returns index 0 for "fetchPackageId" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fetchPackageId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "fetchPackageId")

  override fun fromJson(reader: JsonReader): CancelDeliveryRequestBody {
    var fetchPackageId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fetchPackageId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fetchPackageId", "fetchPackageId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves the local null, so this throws rather than defaulting the id to zero.
    return CancelDeliveryRequestBody(
        fetchPackageId = fetchPackageId ?: throw Util.missingProperty("fetchPackageId", "fetchPackageId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CancelDeliveryRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fetchPackageId")
    // For example, an id of 42 is written as {"fetchPackageId":42}.
    intAdapter.toJson(writer, value.fetchPackageId)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CancelDeliveryRequestBody").append(')')
    }
}
