/*
 * Converts SetPermanentPasswordData to and from a JSON object with three string fields: email,
 * password and session. Reading accepts the keys in any order, ignores extra keys, and rejects
 * null values or missing keys. Writing emits the fields in that fixed order.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SetPermanentPasswordDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SetPermanentPasswordData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "session")
    /**
     * This single String adapter is reused for all three fields, since each one is a String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): SetPermanentPasswordData? {
        var email: String? = null
        var password: String? = null
        var session: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Returned indices follow the order in options: 0 is email, 1 is password and 2 is
            // session.
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                2 -> session = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session", "session", reader)
                -1 -> {
                    // Any other key is dropped along with its value, so
                    // {"email":"a","extra":1,"password":"b","session":"c"} still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Fields are checked in declaration order, so an object missing both password and session
        // reports password first.
        return when {
            email == null -> throw Util.missingProperty("email", "email", reader)
            password == null -> throw Util.missingProperty("password", "password", reader)
            session == null -> throw Util.missingProperty("session", "session", reader)
            else -> SetPermanentPasswordData(email, password, session)
        }
    }

    /**
     * The parameter is nullable only to match JsonAdapter. A null throws, so callers that need to
     * write nulls must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, passwordData: SetPermanentPasswordData?) {
        if (passwordData == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, passwordData.email)
        writer.name("password")
        stringAdapter.toJson(writer, passwordData.password)
        writer.name("session")
        stringAdapter.toJson(writer, passwordData.session)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SetPermanentPasswordData)"
}
