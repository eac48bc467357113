/*
 * Maps SuccessfulRegistrationResponse to and from a JSON object with the keys auth and user. Each
 * value is delegated to Moshi's adapter for AuthenticationDataDto or PartialUserData. Parsing
 * tolerates any key order and unknown keys, but throws on a null or absent field. Writing always
 * emits auth before user.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SuccessfulRegistrationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SuccessfulRegistrationResponse>() {

    /**
     * Key order sets the result of selectName: 0 for auth and 1 for user.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("auth", "user")
    private val authenticationDataDtoAdapter: JsonAdapter<AuthenticationDataDto> = moshi.adapter(AuthenticationDataDto::class.java, emptySet(), "auth")
    private val partialUserDataAdapter: JsonAdapter<PartialUserData> = moshi.adapter(PartialUserData::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): SuccessfulRegistrationResponse? {
        var auth: AuthenticationDataDto? = null
        var user: PartialUserData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for auth throws at once, without waiting for the
                // missing-key check after the loop.
                0 -> auth = authenticationDataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auth", "auth", reader)
                1 -> user = partialUserDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If both keys are absent, the auth check runs first, so the error names auth.
        return when {
            auth == null -> throw Util.missingProperty("auth", "auth", reader)
            user == null -> throw Util.missingProperty("user", "user", reader)
            else -> SuccessfulRegistrationResponse(auth, user)
        }
    }

    /**
     * Null input throws here; the adapter must be wrapped with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value: SuccessfulRegistrationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("auth")
        authenticationDataDtoAdapter.toJson(writer, value.auth)
        writer.name("user")
        partialUserDataAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SuccessfulRegistrationResponse)"
}
