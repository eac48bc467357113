/*
 * Converts ProfileImageData to and from a JSON object with one required string field, image, using
 * Moshi's streaming reader and writer. Reading matches each name against a prebuilt option list,
 * ignores unknown keys and fails on a null or missing image. Writing emits exactly that one field.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ProfileImageDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileImageData>() {
    /**
     * selectName returns 0 for the name image and -1 for any other name, which is what the when
     * branches below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "image")

    public override fun fromJson(reader: JsonReader): ProfileImageData {
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    image = stringAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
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
        // If image never appeared, the elvis throws a missing-property error; a repeated image key
        // just keeps its last value.
        return ProfileImageData(
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ProfileImageData?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ProfileImageData").append(')')
    }
}
