/*
 * Reads and writes AuthenticationDataDto.Active as a JSON object with keys authToken,
 * refreshToken, userToken and expiration. Strings and instants go through adapters obtained from
 * the supplied Moshi. Keys may come in any order and unknown keys are skipped, but expiration must
 * be present and non-null.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

internal class AuthenticationDataDto_ActiveJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthenticationDataDto.Active>() {
  /**
   * Positions in this list are the indexes that selectName returns in fromJson, so any reordering
   * here must be matched in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authToken", "refreshToken",
      "userToken", "expiration")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "authToken")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "expiration")

  override fun fromJson(reader: JsonReader): AuthenticationDataDto.Active {
    var authToken: String? = null
    var refreshToken: String? = null
    var userToken: String? = null
    var expiration: Instant? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The token fields have no null check, so a null result and an absent key both leave them
        // null.
        0 -> authToken = nullableStringAdapter.fromJson(reader)
        1 -> refreshToken = nullableStringAdapter.fromJson(reader)
        2 -> userToken = nullableStringAdapter.fromJson(reader)
        // An explicit null for expiration fails here, which is separate from the missing-key error
        // raised after the loop.
        3 -> expiration = instantAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("expiration", "expiration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves expiration null, and missingProperty then reports it.
    return AuthenticationDataDto.Active(
        authToken = authToken,
        refreshToken = refreshToken,
        userToken = userToken,
        expiration = expiration ?: throw Util.missingProperty("expiration", "expiration", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthenticationDataDto.Active?) {
    // Null input is rejected rather than written out; nullSafe wrapping is needed to write a null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authToken")
    nullableStringAdapter.toJson(writer, value_.authToken)
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("userToken")
    nullableStringAdapter.toJson(writer, value_.userToken)
    // All four names are written in order, and the writer's serializeNulls setting decides whether
    // null token values appear.
    writer.name("expiration")
    instantAdapter.toJson(writer, value_.expiration)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AuthenticationDataDto.Active").append(')')
  }
}
