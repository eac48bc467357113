/*
 * Reads and writes UpdateImageResponse as a JSON object holding one string field, imageUrl. Other
 * keys are skipped while reading, and a null or missing imageUrl throws. Writing emits only that
 * one key.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class UpdateImageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateImageResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): UpdateImageResponse? {
        var imageUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails immediately with unexpectedNull, which is a separate
                // error from the missing-key error below.
                0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When a string was read, it is passed to the constructor. If imageUrl never appeared, the
        // elvis branch throws missingProperty.
        return imageUrl?.let(::UpdateImageResponse) ?: throw Util.missingProperty("imageUrl", "imageUrl", reader)
    }

    /**
     * A null value throws; wrap the adapter with nullSafe() to allow writing null.
     */
    override fun toJson(writer: JsonWriter, value: UpdateImageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateImageResponse)"
}
