/*
 * Reads and writes TreatsUserFeatureDataDto as a JSON object whose one known key,
 * "warehouse-meta-treats", holds a list of TreatMetaDto. The list itself is handled by an adapter
 * taken from Moshi when the adapter is built. fromJson scans the object's keys, keeps the list and
 * skips any other key. It fails if the list is null or absent. toJson writes the same single key
 * back.
 */
package com.elrilor.resident.treats.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class TreatsUserFeatureDataDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TreatsUserFeatureDataDto>() {
    /**
     * Matching keys against this options table yields index 0 for the list key and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("warehouse-meta-treats")
    private val listOfTreatMetaDtoAdapter: JsonAdapter<List<TreatMetaDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TreatMetaDto::class.java), emptySet(),
            "treatsMetas")

    override fun fromJson(reader: JsonReader): TreatsUserFeatureDataDto {
        var treatsMetas: List<TreatMetaDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated list key is read again, and the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> treatsMetas = listOfTreatMetaDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("treatsMetas",
                    "warehouse-meta-treats", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no list key, such as {}, ends here with a missing-property error rather
        // than an empty list.
        return TreatsUserFeatureDataDto(
            treatsMetas = treatsMetas ?: throw Util.missingProperty("treatsMetas",
                "warehouse-meta-treats", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TreatsUserFeatureDataDto?) {
        // A null value is rejected because this adapter writes only non-null values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("warehouse-meta-treats")
        listOfTreatMetaDtoAdapter.toJson(writer, value.treatsMetas)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TreatsUserFeatureDataDto)"
}
