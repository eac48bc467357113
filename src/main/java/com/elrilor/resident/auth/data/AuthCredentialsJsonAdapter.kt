/*
 * Maps AuthCredentials to the login JSON, where the Kotlin field emailAddress travels under the
 * key "email". Both values share one String adapter. Reading skips unknown keys and throws if
 * either value is null or absent, and each error names both the field and the JSON key.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<AuthCredentials>() {
  /**
   * Index 0 is "email" and index 1 is "password". The when in fromJson depends on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "emailAddress")

  /**
   * The 37 only presizes the builder. The text is built from the appended pieces.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AuthCredentials").append(')') }

  override fun fromJson(reader: JsonReader): AuthCredentials {
    var emailAddress: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> emailAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "emailAddress", "email", reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in order, so an empty object reports emailAddress before password.
    return AuthCredentials(
        emailAddress = emailAddress ?: throw Util.missingProperty("emailAddress", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AuthCredentials?) {
    if (value == null)
    	throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // Keys are written under their JSON names, so emailAddress goes out as "email", ahead of
    // "password".
    writer.name("email")
    stringAdapter.toJson(writer, value.emailAddress)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.endObject()
  }
}
