/*
 * Reads and writes RegistrationData as a flat JSON object of five required strings: firstName,
 * lastName, phone, email and password. fromJson stores each field in a nullable local as its name
 * is matched and skips unknown keys. It builds the object only after endObject, so a missing field
 * or an explicit null raises an error that names that field. toJson writes the fields in a fixed
 * order and rejects a null value.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegistrationDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistrationData>() {
    /**
     * The position of each name here is the index selectName returns, so the numbered branches in
     * fromJson must follow this order. Adding a field means appending a name and a matching
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
        "phone",
        "email", "password")

    /**
     * One String adapter is shared by all five fields, since they have the same type and no
     * qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "firstName")

    public override fun fromJson(reader: JsonReader): RegistrationData {
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
        var email: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name returns -1, and that branch skips both the name and its whole
            // value, nested content included.
            when (reader.selectName(options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }
                2 -> {
                    phone = stringAdapter.fromJson(reader)
                    if (phone == null) {
                        throw Util.unexpectedNull("phone", "phone", reader)
                    }
                }
                3 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                4 -> {
                    password = stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull("password", "password", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throws if its field never appeared. For example, a body with only firstName
        // and email fails on lastName first, because the arguments are evaluated in order.
        return RegistrationData(
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName",
                reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName",
                reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    /**
     * A null value is refused with NullPointerException; callers that need null output wrap this
     * adapter with nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value: RegistrationData?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RegistrationData").append(')')
    }
}
