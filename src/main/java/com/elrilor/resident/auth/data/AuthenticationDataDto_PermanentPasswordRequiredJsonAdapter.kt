/*
 * Reads and writes AuthenticationDataDto.PermanentPasswordRequired as a JSON object with
 * sessionToken and expiration, using string and instant adapters from the given Moshi. Both fields
 * are mandatory when reading. An explicit null throws inside the loop, an absent key throws once
 * the object is closed, and unknown keys are skipped.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

internal class AuthenticationDataDto_PermanentPasswordRequiredJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthenticationDataDto.PermanentPasswordRequired>() {
  /**
   * Index 0 is sessionToken and index 1 is expiration, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionToken", "expiration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionToken")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "expiration")

  override fun fromJson(reader: JsonReader): AuthenticationDataDto.PermanentPasswordRequired {
    var sessionToken: String? = null
    var expiration: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result for either field throws unexpectedNull, which names that field.
        0 -> sessionToken = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("sessionToken", "sessionToken", reader)
        1 -> expiration = instantAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("expiration", "expiration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, which missingProperty reports;
    // sessionToken is checked before expiration.
    return AuthenticationDataDto.PermanentPasswordRequired(
        sessionToken = sessionToken ?: throw Util.missingProperty("sessionToken", "sessionToken",
            reader),
        expiration = expiration ?: throw Util.missingProperty("expiration", "expiration", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthenticationDataDto.PermanentPasswordRequired?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both fields are written unconditionally, since neither can be null.
    writer.beginObject()
    writer.name("sessionToken")
    stringAdapter.toJson(writer, value_.sessionToken)
    writer.name("expiration")
    instantAdapter.toJson(writer, value_.expiration)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("AuthenticationDataDto.PermanentPasswordRequired").append(')')
  }
}
