/*
 * Converts AuthenticationData.PermanentPasswordRequired to and from a JSON object with Moshi. All
 * three fields are required. fromJson gathers keys in any order and throws as soon as it reads an
 * explicit null. It throws for a missing key only after the object is closed. toJson writes
 * sessionToken, expiration and userId in that order.
 */
package com.elrilor.resident.auth.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.time.Instant

class AuthenticationData_PermanentPasswordRequiredJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthenticationData.PermanentPasswordRequired>() {
  /**
   * Each name's position here is the index that selectName returns and that the when branches in
   * fromJson match, so the two must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionToken", "expiration",
      "userId")

  /**
   * Unlike the tokens of Active, sessionToken uses a non-null adapter, so it is a required field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionToken")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "expiration")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): AuthenticationData.PermanentPasswordRequired {
    var sessionToken: String? = null
    var expiration: Instant? = null
    var userId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; a key not in options gives -1 and is skipped
      // without failing.
      when (reader.selectName(options)) {
        0 -> sessionToken = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("sessionToken", "sessionToken", reader)
        1 -> expiration = instantAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("expiration", "expiration", reader)
        2 -> userId = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userId", "userId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with only sessionToken and userId throws a missing-property error
    // naming expiration. No partial object is ever built.
    return AuthenticationData.PermanentPasswordRequired(
        sessionToken = sessionToken ?: throw Util.missingProperty("sessionToken", "sessionToken",
            reader),
        expiration = expiration ?: throw Util.missingProperty("expiration", "expiration", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: AuthenticationData.PermanentPasswordRequired?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is fixed, but fromJson accepts the keys in any order.
    writer.beginObject()
    writer.name("sessionToken")
    stringAdapter.toJson(writer, value.sessionToken)
    writer.name("expiration")
    instantAdapter.toJson(writer, value.expiration)
    writer.name("userId")
    longAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(AuthenticationData.PermanentPasswordRequired)"
}
