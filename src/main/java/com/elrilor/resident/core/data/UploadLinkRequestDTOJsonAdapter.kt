/*
 * Reads and writes UploadLinkRequestDTO as a JSON object with the keys type and suffix. fromJson
 * collects each key through an int or string delegate and skips unknown keys. It builds the DTO
 * only after the object has ended, so both keys are required.
 */
package com.elrilor.resident.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadLinkRequestDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UploadLinkRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "suffix")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "suffix")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UploadLinkRequestDTO").append(')')
    }

  override fun fromJson(reader: JsonReader): UploadLinkRequestDTO {
    var type: Int? = null
    var suffix: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is type and index 1 is suffix, matching the order given to options. A key that
      // appears twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> suffix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suffix", "suffix",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so missingProperty is thrown rather than a
    // default being used.
    return UploadLinkRequestDTO(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        suffix = suffix ?: throw Util.missingProperty("suffix", "suffix", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UploadLinkRequestDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order they are read.
    writer.beginObject()
    writer.name("type")
    intAdapter.toJson(writer, value.type)

    writer.name("suffix")
    stringAdapter.toJson(writer, value.suffix)

    writer.endObject()
  }
}
