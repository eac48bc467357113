/*
 * Reads and writes UserProfileData as a JSON object with five required keys: four strings and a
 * numeric userId. fromJson puts each value into a local nullable slot as its key is matched
 * against options, and builds the object only after endObject, so key order in the input does not
 * matter. toJson writes the keys in a fixed order through the same two delegate adapters that were
 * taken from the Moshi instance at construction.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class UserProfileDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileData>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list means renumbering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "phone",
        "firstName",
        "lastName",
        "userId"
    )

    /**
     * One String adapter is shared by all four text fields, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "userId"
    )

    override fun toString(): String = "GeneratedJsonAdapter(UserProfileData)"

    override fun fromJson(reader: JsonReader): UserProfileData {
        var email: String? = null
        var phone: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var userId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the options index or -1 for any other key; for example "firstName"
            // maps to 2. A repeated key is read again, and its later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here at once and the field is named in the
                // error, rather than being treated as absent.
                0 -> email =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email",
                        "email",
                        reader
                    )
                1 -> phone =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "phone",
                        "phone",
                        reader
                    )
                2 -> firstName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstName",
                        "firstName",
                        reader
                    )
                3 -> lastName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastName",
                        "lastName",
                        reader
                    )
                4 -> userId =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId",
                        "userId",
                        reader
                    )
                -1 -> {
                    // An unknown key is dropped together with its value, so extra fields in the
                    // input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-key checks run only after the whole object has been read; the first absent field
        // in this argument order is the one reported.
        return UserProfileData(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
                firstName = firstName ?: throw Util.missingProperty(
                    "firstName",
                    "firstName",
                    reader
                ),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserProfileData?) {
        // A null profile is refused; callers that need JSON null output must wrap the adapter with
        // nullSafe().
        var checkNotNullValue: UserProfileData = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, checkNotNullValue.email)
        writer.name("phone")
        stringAdapter.toJson(writer, checkNotNullValue.phone)
        writer.name("firstName")
        stringAdapter.toJson(writer, checkNotNullValue.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, checkNotNullValue.lastName)
        writer.name("userId")
        longAdapter.toJson(writer, checkNotNullValue.userId)
        writer.endObject()
    }
}
