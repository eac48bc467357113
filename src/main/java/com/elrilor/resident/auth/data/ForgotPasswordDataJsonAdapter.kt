/*
 * Converts ForgotPasswordData to and from a JSON object that holds a single required "email"
 * string. Moshi supplies the string adapter once, at construction. fromJson then walks the
 * object's keys, and toJson writes the one field back.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForgotPasswordDataJsonAdapter(moshi: Moshi) : JsonAdapter<ForgotPasswordData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ForgotPasswordData").append(')') }

  override fun fromJson(reader: JsonReader): ForgotPasswordData {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ForgotPasswordData(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ForgotPasswordData?) {
    if (value == null)
    	throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
