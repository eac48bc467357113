/*
 * Reads and writes AuthenticationDataRemote as a JSON object of six keys, with string, Long and
 * UserStatus values handled by adapters from the given Moshi. No field is required, so nulls and
 * absent keys both leave the property null. Unknown keys are skipped, and the object is built only
 * after endObject returns.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AuthenticationDataRemoteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthenticationDataRemote>() {
  /**
   * The order here fixes the selectName indexes 0 to 5 used in fromJson; for example, index 4 is
   * expiresIn.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken",
      "userToken", "session", "expiresIn", "status")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")

  /**
   * javaObjectType requests the boxed Long, so the adapter's type can hold a null expiresIn.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "expiresIn")

  /**
   * UserStatus values are decoded by whatever adapter Moshi holds for that type.
   */
  private val nullableUserStatusAdapter: JsonAdapter<UserStatus?> =
      moshi.adapter(UserStatus::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): AuthenticationDataRemote {
    var accessToken: String? = null
    var refreshToken: String? = null
    var userToken: String? = null
    var session: String? = null
    var expiresIn: Long? = null
    var status: UserStatus? = null
    // Nothing here throws on a null or missing key, so an empty object {} yields an instance with
    // all six fields null.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = nullableStringAdapter.fromJson(reader)
        1 -> refreshToken = nullableStringAdapter.fromJson(reader)
        2 -> userToken = nullableStringAdapter.fromJson(reader)
        3 -> session = nullableStringAdapter.fromJson(reader)
        4 -> expiresIn = nullableLongAdapter.fromJson(reader)
        5 -> status = nullableUserStatusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthenticationDataRemote(
        accessToken = accessToken,
        refreshToken = refreshToken,
        userToken = userToken,
        session = session,
        expiresIn = expiresIn,
        status = status
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthenticationDataRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key name is written in order, and the writer's serializeNulls setting decides whether
    // null properties appear in the output.
    writer.beginObject()
    writer.name("accessToken")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("userToken")
    nullableStringAdapter.toJson(writer, value_.userToken)
    writer.name("session")
    nullableStringAdapter.toJson(writer, value_.session)
    writer.name("expiresIn")
    nullableLongAdapter.toJson(writer, value_.expiresIn)
    writer.name("status")
    nullableUserStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * The capacity is only an initial size; the builder grows as needed.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AuthenticationDataRemote").append(')')
  }
}
