/*
 * Converts BuildingStub to and from a JSON object with the two keys buildingId and name, both
 * required. fromJson collects values into nullable locals while scanning keys and skips unknown
 * keys, then throws if either value is absent; an explicit JSON null throws at once. toJson writes
 * both keys in a fixed order and rejects a null value.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BuildingStubJsonAdapter(moshi: Moshi) : JsonAdapter<BuildingStub>() {

    /**
     * Indices 0 and 1 returned by selectName map to the branches in fromJson; any other key gives
     * -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("buildingId", "name")

    val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(), "buildingId"
    )

    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "name"
    )

    override fun toString(): String = "GeneratedJsonAdapter(BuildingStub)"

    override fun fromJson(reader: JsonReader): BuildingStub {
        reader.beginObject()
        var buildingId: Long? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    buildingId = longAdapter.fromJson(reader)
                    if (buildingId == null) {
                        throw Util.unexpectedNull(
                            "buildingId",
                            "buildingId",
                            reader
                        )
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    }
                }

                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key when an extra key appears.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"Lobby"} has no buildingId, so missingProperty throws here after the
        // object has been fully consumed.
        return BuildingStub(
            buildingId = buildingId
                ?: throw Util.missingProperty(
                    "buildingId",
                    "buildingId",
                    reader
                ),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * Null is refused; wrap with nullSafe() to serialize a nullable stub.
     */
    override fun toJson(writer: JsonWriter, value: BuildingStub?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buildingId")
        longAdapter.toJson(writer, value.buildingId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
