/*
 * Converts PartialUserData to and from a JSON object of ten keys. At construction Moshi supplies
 * one adapter per distinct value type, split into non-null and nullable variants. fromJson
 * collects each key into a nullable local and builds the object once the closing brace is read,
 * and toJson writes every property in a fixed order. Required properties are checked twice: for an
 * explicit null while reading, and for absence at the end.
 */
package com.elrilor.resident.auth.data

import com.elrilor.resident.core.data.UserSettingsDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartialUserDataJsonAdapter(moshi: Moshi) : JsonAdapter<PartialUserData>() {
  /**
   * selectName returns a name's position in this list, so any reordering or added name must be
   * matched by the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "phone", "firstName",
      "lastName", "profileImageUrl", "userId", "supportId", "settings", "phoneVerified",
      "emailVerified")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "profileImageUrl")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "userId")

  /**
   * javaObjectType requests the boxed Long, so this adapter is separate from the primitive one
   * used for userId and can yield null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "supportId")

  private val userSettingsDtoAdapter: JsonAdapter<UserSettingsDto> =
      moshi.adapter(UserSettingsDto::class.java, emptySet(), "settings")

  /**
   * This adapter serves both verification flags, although it is requested under the phoneVerified
   * name.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "phoneVerified")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PartialUserData").append(')') }

  /**
   * Each property starts as null so that absence can be detected after the loop, and a repeated
   * key overwrites the earlier value. Optional fields stay null when missing, so
   * {"email":"e","phone":"p","firstName":"f","lastName":"l","userId":5,"settings":{...}} decodes
   * with profileImageUrl, supportId and both flags null.
   */
  override fun fromJson(reader: JsonReader): PartialUserData {
    var email: String? = null
    var phone: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var profileImageUrl: String? = null
    var userId: Long? = null
    var supportId: Long? = null
    var settings: UserSettingsDto? = null
    var phoneVerified: Boolean? = null
    var emailVerified: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        2 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        3 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        4 -> profileImageUrl = nullableStringAdapter.fromJson(reader)
        5 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        6 -> supportId = nullableLongAdapter.fromJson(reader)
        // The nested settings object is decoded by whatever adapter Moshi has registered for
        // UserSettingsDto.
        7 -> settings = userSettingsDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "settings", "settings", reader)
        8 -> phoneVerified = nullableBooleanAdapter.fromJson(reader)
        9 -> emailVerified = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are checked in constructor argument order, so email is the one
    // reported when several are absent.
    return PartialUserData(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        profileImageUrl = profileImageUrl,
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        supportId = supportId,
        settings = settings ?: throw Util.missingProperty("settings", "settings", reader),
        phoneVerified = phoneVerified,
        emailVerified = emailVerified
    )
  }

  /**
   * Nullable properties are still named here; whether a null value's key appears in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: PartialUserData?) {
    if (value == null)
    	throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("profileImageUrl")
    nullableStringAdapter.toJson(writer, value.profileImageUrl)
    writer.name("userId")
    longAdapter.toJson(writer, value.userId)
    writer.name("supportId")
    nullableLongAdapter.toJson(writer, value.supportId)
    writer.name("settings")
    userSettingsDtoAdapter.toJson(writer, value.settings)
    writer.name("phoneVerified")
    nullableBooleanAdapter.toJson(writer, value.phoneVerified)
    writer.name("emailVerified")
    nullableBooleanAdapter.toJson(writer, value.emailVerified)
    writer.endObject()
  }
}
