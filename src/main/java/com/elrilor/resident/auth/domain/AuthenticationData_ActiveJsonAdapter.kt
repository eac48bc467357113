/*
 * Converts AuthenticationData.Active to and from a JSON object with Moshi. fromJson reads keys in
 * any order into nullable locals by matching them against options, then builds the object after
 * the closing brace. toJson writes all five fields in a fixed order. The three tokens may be null
 * or absent, but expiration and userId must be present and non-null.
 */
package com.elrilor.resident.auth.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.time.Instant

class AuthenticationData_ActiveJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthenticationData.Active>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson depend on
   * it, so reordering these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authToken", "refreshToken",
      "userToken", "expiration", "userId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "authToken")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "expiration")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): AuthenticationData.Active {
    var authToken: String? = null
    var refreshToken: String? = null
    var userToken: String? = null
    var expiration: Instant? = null
    var userId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, because each branch
      // only reassigns its local.
      when (reader.selectName(options)) {
        0 -> authToken = nullableStringAdapter.fromJson(reader)
        1 -> refreshToken = nullableStringAdapter.fromJson(reader)
        2 -> userToken = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for expiration fails here at once, while a missing key fails only
        // at the constructor call after the whole object is read.
        3 -> expiration = instantAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("expiration", "expiration", reader)
        4 -> userId = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userId", "userId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and the value are both skipped so the reader stays aligned, and an unknown
          // key such as "x":1 is ignored without error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object holding only expiration and userId gives an Active with all three
    // tokens null, while leaving out userId throws a missing-property error for that field.
    return AuthenticationData.Active(
        authToken = authToken,
        refreshToken = refreshToken,
        userToken = userToken,
        expiration = expiration ?: throw Util.missingProperty("expiration", "expiration", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: AuthenticationData.Active?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, which fromJson does not need, because it accepts keys
    // in any order.
    writer.beginObject()
    writer.name("authToken")
    nullableStringAdapter.toJson(writer, value.authToken)
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value.refreshToken)
    writer.name("userToken")
    nullableStringAdapter.toJson(writer, value.userToken)
    writer.name("expiration")
    instantAdapter.toJson(writer, value.expiration)
    writer.name("userId")
    longAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AuthenticationData.Active)"
}
