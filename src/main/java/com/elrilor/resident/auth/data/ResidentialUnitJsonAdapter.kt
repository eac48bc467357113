/*
 * Reads and writes ResidentialUnit as a JSON object with a boolean, two longs and a string, all of
 * them required. Three typed adapters decode the values, and fromJson gathers them in nullable
 * locals while it walks the object. The unit is constructed only after the whole object has been
 * consumed, so an absent or null field throws an error that names it. toJson writes the fields
 * back in the same order as the read options.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ResidentialUnitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResidentialUnit>() {
    /**
     * Index order here fixes the branch numbers below: active is 0, buildingId 1, buildingUnitId 2
     * and unitNumber 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active", "buildingId",
        "buildingUnitId", "unitNumber")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "active")

    /**
     * Both id fields are decoded by this single Long adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "buildingId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "unitNumber")

    public override fun fromJson(reader: JsonReader): ResidentialUnit {
        // Boxed nullable locals let the code tell a field that was never seen apart from one set
        // to false or 0.
        var active: Boolean? = null
        var buildingId: Long? = null
        var buildingUnitId: Long? = null
        var unitNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys fall to -1 and are skipped together with their values, so extra fields
            // do not break parsing.
            when (reader.selectName(options)) {
                0 -> {
                    active = booleanAdapter.fromJson(reader)
                    if (active == null) {
                        throw Util.unexpectedNull("active", "active", reader)
                    }
                }
                1 -> {
                    buildingId = longAdapter.fromJson(reader)
                    if (buildingId == null) {
                        throw Util.unexpectedNull("buildingId", "buildingId", reader)
                    }
                }
                2 -> {
                    buildingUnitId = longAdapter.fromJson(reader)
                    if (buildingUnitId == null) {
                        throw Util.unexpectedNull("buildingUnitId", "buildingUnitId", reader)
                    }
                }
                3 -> {
                    unitNumber = stringAdapter.fromJson(reader)
                    if (unitNumber == null) {
                        throw Util.unexpectedNull("unitNumber", "unitNumber", reader)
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
        // For example, an object without unitNumber gets through the loop but fails here with a
        // missing-property error for unitNumber.
        return ResidentialUnit(
            active = active ?: throw Util.missingProperty("active", "active", reader),
            buildingId = buildingId ?: throw Util.missingProperty("buildingId", "buildingId",
                reader),
            buildingUnitId = buildingUnitId ?:
                    throw Util.missingProperty("buildingUnitId", "buildingUnitId", reader),
            unitNumber = unitNumber ?: throw Util.missingProperty("unitNumber", "unitNumber",
                reader)
        )
    }

    /**
     * Writing needs a non-null unit and emits all four fields, active first, in the same order as
     * the read options.
     */
    public override fun toJson(writer: JsonWriter, value: ResidentialUnit?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        writer.name("buildingId")
        longAdapter.toJson(writer, value.buildingId)
        writer.name("buildingUnitId")
        longAdapter.toJson(writer, value.buildingUnitId)
        writer.name("unitNumber")
        stringAdapter.toJson(writer, value.unitNumber)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ResidentialUnit").append(')')
    }
}
