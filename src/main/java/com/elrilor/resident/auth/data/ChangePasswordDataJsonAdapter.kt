/*
 * Converts ChangePasswordData to and from a JSON object whose three string keys, newPassword,
 * oldPassword and userToken, are all required. One string adapter serves all three fields, and
 * fromJson enforces presence itself: an explicit null fails as soon as it is read, and an absent
 * key fails after the object closes. toJson writes the keys in the same fixed order and refuses a
 * null object.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordDataJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePasswordData>() {

    /**
     * Positions 0, 1 and 2 must stay in step with the when branches below; unknown keys come back
     * as -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("newPassword", "oldPassword", "userToken")

    /**
     * One adapter serves all three fields; the newPassword label only appears in lookup errors.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "newPassword"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ChangePasswordData)"

    override fun fromJson(reader: JsonReader): ChangePasswordData {
        reader.beginObject()
        var newPassword: String? = null
        var oldPassword: String? = null
        var userToken: String? = null
        while (reader.hasNext()) {
            // A repeated key, such as newPassword given twice, keeps the last value.
            when (reader.selectName(options)) {
                0 -> {
                    newPassword = stringAdapter.fromJson(reader)
                    if (newPassword == null) {
                        throw Util.unexpectedNull(
                            "newPassword",
                            "newPassword",
                            reader
                        )
                    }
                }

                1 -> {
                    oldPassword = stringAdapter.fromJson(reader)
                    if (oldPassword == null) {
                        throw Util.unexpectedNull(
                            "oldPassword",
                            "oldPassword",
                            reader
                        )
                    }
                }

                2 -> {
                    userToken = stringAdapter.fromJson(reader)
                    if (userToken == null) {
                        throw Util.unexpectedNull("userToken", "userToken", reader)
                    }
                }

                -1 -> {
                    // Extra keys are consumed and ignored, so additional fields in the input do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in field order, so an object missing both oldPassword and userToken reports
        // oldPassword.
        return ChangePasswordData(
            newPassword = newPassword ?: throw Util.missingProperty(
                "newPassword",
                "newPassword",
                reader
            ),
            oldPassword = oldPassword ?: throw Util.missingProperty(
                "oldPassword",
                "oldPassword",
                reader
            ),
            userToken = userToken ?: throw Util.missingProperty("userToken", "userToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChangePasswordData?) {
        // Writing a null object throws; callers that need null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newPassword")
        stringAdapter.toJson(writer, value.newPassword)
        writer.name("oldPassword")
        stringAdapter.toJson(writer, value.oldPassword)
        writer.name("userToken")
        stringAdapter.toJson(writer, value.userToken)
        writer.endObject()
    }
}
