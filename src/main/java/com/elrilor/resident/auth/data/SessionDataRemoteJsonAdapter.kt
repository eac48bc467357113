/*
 * Reads and writes SessionDataRemote as a JSON object with the keys user and auth, handing each
 * value to the adapter Moshi supplies for its type. fromJson collects both fields in any order,
 * skips unknown keys, and fails if either field is missing or null. toJson writes them back in the
 * fixed order user, then auth.
 */
package com.elrilor.resident.auth.data

import com.elrilor.resident.core.data.UserDataDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SessionDataRemoteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SessionDataRemote>() {

    /**
     * The index order here matches the when branches in fromJson: 0 is user and 1 is auth.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "auth")
    private val userDataDtoAdapter: JsonAdapter<UserDataDto> = moshi.adapter(UserDataDto::class.java, emptySet(), "user")
    private val authenticationDataRemoteAdapter: JsonAdapter<AuthenticationDataRemote> = moshi.adapter(AuthenticationDataRemote::class.java, emptySet(), "auth")

    override fun fromJson(reader: JsonReader): SessionDataRemote? {
        var userData: UserDataDto? = null
        var authData: AuthenticationDataRemote? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userData = userDataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                1 -> authData = authenticationDataRemoteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auth", "auth", reader)
                -1 -> {
                    // Unknown keys give -1. Skipping both the name and its value keeps the reader
                    // lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // These checks run only after the whole object is read, so key order does not matter, and
        // a key that appears twice keeps its last value.
        return when {
            userData == null -> throw Util.missingProperty("user", "user", reader)
            authData == null -> throw Util.missingProperty("auth", "auth", reader)
            else -> SessionDataRemote(userData, authData)
        }
    }

    override fun toJson(writer: JsonWriter, value: SessionDataRemote?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user")
        userDataDtoAdapter.toJson(writer, value.user)
        writer.name("auth")
        authenticationDataRemoteAdapter.toJson(writer, value.auth)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SessionDataRemote)"
}
