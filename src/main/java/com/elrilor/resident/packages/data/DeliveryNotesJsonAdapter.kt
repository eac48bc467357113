/*
 * Moshi adapter that reads and writes DeliveryNotes as a JSON object with two nullable string
 * fields. Both fields share one nullable String adapter. Reading matches names against the
 * prebuilt options, and writing names both fields in a fixed order.
 */
package com.elrilor.resident.packages.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeliveryNotesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryNotes>() {
  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("DeliveryNotes").append(')')
  }

  /**
   * Order matters: selectName returns 0 for residentDelivery and 1 for residentUser, the indices
   * fromJson branches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("residentDelivery",
      "residentUser")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "residentDelivery")

  public override fun fromJson(reader: JsonReader): DeliveryNotes {
    // Fields absent from the JSON stay null, and a repeated name keeps the last value read.
    var residentDelivery: String? = null
    var residentUser: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> residentDelivery = nullableStringAdapter.fromJson(reader)
        1 -> residentUser = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeliveryNotes(
        residentDelivery = residentDelivery,
        residentUser = residentUser
    )
  }

  /**
   * A null value throws rather than writing JSON null; wrapping with nullSafe() handles nulls.
   */
  public override fun toJson(writer: JsonWriter, value_: DeliveryNotes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("residentDelivery")
    nullableStringAdapter.toJson(writer, value_.residentDelivery)
    writer.name("residentUser")
    nullableStringAdapter.toJson(writer, value_.residentUser)
    writer.endObject()
  }
}
