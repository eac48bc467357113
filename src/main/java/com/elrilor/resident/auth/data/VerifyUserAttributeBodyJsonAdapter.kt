/*
 * Reads and writes VerifyUserAttributeBody as a JSON object with three required keys. It hands
 * attributeName to whatever adapter Moshi supplies for UserAttribute, and both strings to one
 * String adapter. fromJson fills local slots in any key order, skips unknown keys and builds the
 * body after endObject. Although its return type is nullable, it either returns a body or throws.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class VerifyUserAttributeBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyUserAttributeBody>() {
    /**
     * This order fixes the selectName indices used below: attributeName is 0, userToken is 1 and
     * code is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attributeName",
        "userToken",
        "code"
    )

    private val userAttributeAdapter: JsonAdapter<UserAttribute> =
        moshi.adapter(UserAttribute::class.java, emptySet(), "attributeName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userToken")

    override fun fromJson(reader: JsonReader): VerifyUserAttributeBody? {
        var attributeName: UserAttribute? = null
        var userToken: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, and an explicit null on any of the
            // three keys throws immediately.
            when (reader.selectName(options)) {
                0 -> attributeName = userAttributeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attributeName", "attributeName", reader)
                1 -> userToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userToken", "userToken", reader)
                2 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a nested object or array, which keeps the reader
                    // aligned for the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked in argument order, so if both attributeName and code are missing,
        // only attributeName is reported.
        return VerifyUserAttributeBody(
                attributeName = attributeName
                        ?: throw Util.missingProperty("attributeName", "attributeName", reader),
                userToken = userToken ?: throw Util.missingProperty(
                    "userToken",
                    "userToken",
                    reader
                ),
                code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VerifyUserAttributeBody?) {
        // A null input is rejected; use nullSafe() to emit JSON null.
        var checkNotNullValue: VerifyUserAttributeBody =
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("attributeName")
        userAttributeAdapter.toJson(writer, checkNotNullValue.attributeName)
        writer.name("userToken")
        stringAdapter.toJson(writer, checkNotNullValue.userToken)
        writer.name("code")
        stringAdapter.toJson(writer, checkNotNullValue.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VerifyUserAttributeBody)"
}
