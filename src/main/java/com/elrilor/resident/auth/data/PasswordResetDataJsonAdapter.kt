/*
 * Converts PasswordResetData to and from a JSON object with three required string keys. One string
 * adapter from Moshi serves all three fields. fromJson gathers them in any key order, and toJson
 * writes email, confirmationCode and password in that order.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PasswordResetDataJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordResetData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "confirmationCode",
      "password")

  /**
   * Requested under the email label, but reused for confirmationCode and password as well.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PasswordResetData").append(')') }

  /**
   * A JSON null in any field throws as soon as it is read, while a missing field throws only after
   * the whole object is consumed. For {"email":"e","password":"p"} the result is a
   * missing-property error for confirmationCode.
   */
  override fun fromJson(reader: JsonReader): PasswordResetData {
    var email: String? = null
    var confirmationCode: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> confirmationCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "confirmationCode", "confirmationCode", reader)
        2 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PasswordResetData(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        confirmationCode = confirmationCode ?: throw Util.missingProperty("confirmationCode",
            "confirmationCode", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  /**
   * Always writes all three keys, since none of the properties can be null.
   */
  override fun toJson(writer: JsonWriter, value: PasswordResetData?) {
    if (value == null)
    	throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("confirmationCode")
    stringAdapter.toJson(writer, value.confirmationCode)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.endObject()
  }
}
