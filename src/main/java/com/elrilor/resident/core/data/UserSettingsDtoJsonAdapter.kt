/*
 * Converts the server's user-settings object to UserSettingsDto and back. It carries three
 * auto-scheduling values as nullable Ints and three notification switches as nullable Booleans.
 * Reading fills six locals and builds the DTO once the object closes. Writing always emits all six
 * keys in the same order as the options list.
 */
package com.elrilor.resident.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserSettingsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserSettingsDto>() {

    /**
     * The position of each name is the index that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "residentAutoScheduleWeekdays", "residentAutoScheduleSaturdays",
        "residentAutoScheduleSundays", "residentGlobalNotificationsEmailEnabled",
        "residentGlobalNotificationsPushEnabled", "residentGlobalNotificationsSMSEnabled"
    )

    /**
     * The boxed Int type lets a JSON null come back as null instead of failing as a primitive. All
     * three schedule keys share this adapter, and the three notification keys share the Boolean
     * one.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "residentAutoScheduleWeekdays")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "residentGlobalNotificationsEmailEnabled")

    /**
     * Every field is optional: an absent key and an explicit null both leave it null.
     */
    override fun fromJson(reader: JsonReader): UserSettingsDto {
        var weekdays: Int? = null
        var saturdays: Int? = null
        var sundays: Int? = null
        var emailEnabled: Boolean? = null
        var pushEnabled: Boolean? = null
        var smsEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so weekday values 1 then 2 leave 2.
                0 -> weekdays = nullableIntAdapter.fromJson(reader)
                1 -> saturdays = nullableIntAdapter.fromJson(reader)
                2 -> sundays = nullableIntAdapter.fromJson(reader)
                3 -> emailEnabled = nullableBooleanAdapter.fromJson(reader)
                4 -> pushEnabled = nullableBooleanAdapter.fromJson(reader)
                5 -> smsEnabled = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The DTO is built by position, so a reordered constructor would silently swap values
        // here.
        return UserSettingsDto(weekdays, saturdays, sundays, emailEnabled, pushEnabled, smsEnabled)
    }

    /**
     * Null fields are left out unless the writer serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value: UserSettingsDto?) {
        if (value == null) {
            // A null DTO is written only through nullSafe(), which handles it before this method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The names are literal strings and must stay identical to the entries in options for a
        // round trip to work.
        writer.name("residentAutoScheduleWeekdays")
        nullableIntAdapter.toJson(writer, value.residentAutoScheduleWeekdays)
        writer.name("residentAutoScheduleSaturdays")
        nullableIntAdapter.toJson(writer, value.residentAutoScheduleSaturdays)
        writer.name("residentAutoScheduleSundays")
        nullableIntAdapter.toJson(writer, value.residentAutoScheduleSundays)
        writer.name("residentGlobalNotificationsEmailEnabled")
        nullableBooleanAdapter.toJson(writer, value.residentGlobalNotificationsEmailEnabled)
        writer.name("residentGlobalNotificationsPushEnabled")
        nullableBooleanAdapter.toJson(writer, value.residentGlobalNotificationsPushEnabled)
        writer.name("residentGlobalNotificationsSMSEnabled")
        nullableBooleanAdapter.toJson(writer, value.residentGlobalNotificationsSMSEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserSettingsDto)"
}
