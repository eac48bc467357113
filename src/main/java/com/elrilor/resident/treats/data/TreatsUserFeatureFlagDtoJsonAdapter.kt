/*
 * Reads and writes TreatsUserFeatureFlagDto as a JSON object with one required key, "data". That
 * key's object is passed to the TreatsUserFeatureDataDto adapter taken from Moshi, so the whole
 * flag is parsed as two nested objects ending in the treats meta list. Unknown keys are skipped. A
 * null or absent "data" value is an error.
 */
package com.elrilor.resident.treats.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class TreatsUserFeatureFlagDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TreatsUserFeatureFlagDto>() {
    /**
     * Index 0 from this table means the "data" key, and -1 means any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val treatsUserFeatureDataDtoAdapter: JsonAdapter<TreatsUserFeatureDataDto> =
        moshi.adapter(TreatsUserFeatureDataDto::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): TreatsUserFeatureFlagDto {
        var data_: TreatsUserFeatureDataDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If "data" appears more than once, the last one read wins.
            when (reader.selectName(options)) {
                0 -> data_ = treatsUserFeatureDataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A flag object without "data" fails here, even if it had other keys.
        return TreatsUserFeatureFlagDto(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TreatsUserFeatureFlagDto?) {
        // Null values must be handled by a wrapper; this adapter does not accept them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        treatsUserFeatureDataDtoAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TreatsUserFeatureFlagDto)"
}
