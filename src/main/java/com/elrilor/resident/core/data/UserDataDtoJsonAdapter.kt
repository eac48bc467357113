/*
 * Reads and writes UserDataDto as a JSON object, field by field, using delegate adapters obtained
 * from Moshi at construction. fromJson fills local variables as keys arrive, in any order, and
 * builds the DTO once the object ends. An explicit null for a required field fails at once, while
 * a missing required field fails only at the end. toJson writes all twelve keys in a fixed order.
 */
package com.elrilor.resident.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserDataDto>() {

    /**
     * selectName returns a key's position in this list, so this order must match the branches 0 to
     * 11 in fromJson. Reordering either side would assign values to the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "email", "phone", "firstName", "lastName", "profileImageUrl",
        "userId", "supportId", "settings", "phoneVerified", "emailVerified",
        "residentialUser", "features"
    )

    /**
     * The last argument is the property name used in error messages. One adapter per type is
     * shared by every field of that type, so stringAdapter serves all four required strings.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "profileImageUrl")
    /**
     * This adapter is requested for the primitive long type, unlike the boxed Long adapter used
     * for the optional supportId.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "userId")
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.java, emptySet(), "supportId")
    val userSettingsDtoAdapter: JsonAdapter<UserSettingsDto> = moshi.adapter(UserSettingsDto::class.java, emptySet(), "settings")
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, emptySet(), "phoneVerified")
    val nullableResidentialUserDtoAdapter: JsonAdapter<ResidentialUserDto?> = moshi.adapter(ResidentialUserDto::class.java, emptySet(), "residentialUser")
    val nullableUserFeaturePayloadDtoAdapter: JsonAdapter<UserFeaturePayloadDto?> = moshi.adapter(UserFeaturePayloadDto::class.java, emptySet(), "features")

    /**
     * Example:
     * {"email":"a","phone":"b","firstName":"c","lastName":"d","userId":5,"settings":{…},"extra":1}
     * yields userId 5, skips "extra", and leaves profileImageUrl, supportId and the other optional
     * fields null.
     */
    override fun fromJson(reader: JsonReader): UserDataDto {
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
        var residentialUser: ResidentialUserDto? = null
        var features: UserFeaturePayloadDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A required key that is present with a JSON null value fails here at once, not at
                // the end.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                2 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                3 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                4 -> profileImageUrl = nullableStringAdapter.fromJson(reader)
                5 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                6 -> supportId = nullableLongAdapter.fromJson(reader)
                7 -> settings = userSettingsDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings", "settings", reader)
                8 -> phoneVerified = nullableBooleanAdapter.fromJson(reader)
                9 -> emailVerified = nullableBooleanAdapter.fromJson(reader)
                10 -> residentialUser = nullableResidentialUserDtoAdapter.fromJson(reader)
                11 -> features = nullableUserFeaturePayloadDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is still null here never appeared in the object, and
        // missingProperty is thrown for the first such field in this order.
        return UserDataDto(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            profileImageUrl = profileImageUrl,
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            supportId = supportId,
            settings = settings ?: throw Util.missingProperty("settings", "settings", reader),
            phoneVerified = phoneVerified,
            emailVerified = emailVerified,
            residentialUser = residentialUser,
            features = features
        )
    }

    /**
     * A null DTO is refused rather than written. Otherwise the keys are written in the order of
     * options, and optional properties go to their nullable adapters even when they are null.
     */
    override fun toJson(writer: JsonWriter, value: UserDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        writer.name("residentialUser")
        nullableResidentialUserDtoAdapter.toJson(writer, value.residentialUser)
        writer.name("features")
        nullableUserFeaturePayloadDtoAdapter.toJson(writer, value.features)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserDataDto)"
}
