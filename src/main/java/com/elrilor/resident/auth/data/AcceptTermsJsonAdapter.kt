/*
 * Maps AcceptTerms to and from the one-key object {"termsAccepted": text} through Moshi's String
 * adapter. The time therefore goes out exactly as the caller wrote it. Reading skips unknown keys
 * and throws on a null or missing termsAccepted.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AcceptTermsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AcceptTerms>() {
    private val options: JsonReader.Options = JsonReader.Options.of("termsAccepted")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "termsAccepted")

    override fun fromJson(reader: JsonReader): AcceptTerms {
        var termsAccepted: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last value wins. A null at any occurrence throws at that
                // point.
                0 -> termsAccepted = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("termsAccepted", "termsAccepted", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object holding only unknown keys, such as {"x":1}, reaches this point with
        // termsAccepted still null and throws missingProperty.
        return AcceptTerms(
            termsAccepted ?: throw Util.missingProperty("termsAccepted", "termsAccepted", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AcceptTerms?) {
        // Null values are written only through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("termsAccepted")
        stringAdapter.toJson(writer, value.termsAccepted)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AcceptTerms)"
}
