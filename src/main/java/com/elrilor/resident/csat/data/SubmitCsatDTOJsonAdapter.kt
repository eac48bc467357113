/*
 * Converts SubmitCsatDTO to and from JSON through delegate adapters obtained once from Moshi.
 * fromJson matches keys against the options list, skips unknown ones and keeps the last value seen
 * for each known key. Because no property has a default, the constructor is called directly with
 * no mask or reflection. driverBatchFetchPackageId must be present and non-null, while the other
 * three may be absent or null. toJson writes all four properties in a fixed order.
 */
package com.elrilor.resident.csat.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitCsatDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitCsatDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("driverBatchFetchPackageId",
      "reasonCode", "rating", "notes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "driverBatchFetchPackageId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "reasonCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rating")

  override fun fromJson(reader: JsonReader): SubmitCsatDTO {
    // Starts as null rather than 0 so an absent key can be told apart from a real value and
    // reported after the loop.
    var driverBatchFetchPackageId: Int? = null
    var reasonCode: Int? = null
    var rating: String? = null
    var notes: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> driverBatchFetchPackageId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("driverBatchFetchPackageId", "driverBatchFetchPackageId", reader)
        // Uses the boxed Int adapter so JSON null is accepted and stored as null.
        1 -> reasonCode = nullableIntAdapter.fromJson(reader)
        2 -> rating = nullableStringAdapter.fromJson(reader)
        3 -> notes = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // An absent driverBatchFetchPackageId throws missingProperty here, whereas an explicit null
    // already threw unexpectedNull inside the loop.
    return SubmitCsatDTO(
        driverBatchFetchPackageId = driverBatchFetchPackageId ?: throw
            Util.missingProperty("driverBatchFetchPackageId", "driverBatchFetchPackageId", reader),
        reasonCode = reasonCode,
        rating = rating,
        notes = notes
    )
  }

  /**
   * Passing null throws instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value: SubmitCsatDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("driverBatchFetchPackageId")
    intAdapter.toJson(writer, value.driverBatchFetchPackageId)
    writer.name("reasonCode")
    nullableIntAdapter.toJson(writer, value.reasonCode)
    writer.name("rating")
    nullableStringAdapter.toJson(writer, value.rating)
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value.notes)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SubmitCsatDTO").append(')')
      }
}
