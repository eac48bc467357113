/*
 * Converts SubmitCsatResponseDTO to and from JSON objects with the Moshi streaming API. Reading
 * matches each key against a fixed name table, fills one local per field, and builds the DTO only
 * after the closing brace. driverBatchFetchPackageId, rating and createdDate are required and
 * non-null, while reasonCode and notes may be null or absent. Writing emits all five names in a
 * fixed order through the same per-type adapters used for reading.
 */
package com.elrilor.resident.csat.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime
import java.util.Objects

class SubmitCsatResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitCsatResponseDTO>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "driverBatchFetchPackageId",
        "reasonCode",
        "rating",
        "notes",
        "createdDate",
    )

    /**
     * One string adapter serves both required string fields, driverBatchFetchPackageId and rating.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "driverBatchFetchPackageId",
    )

    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null can be read as a null
     * reasonCode.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "reasonCode",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "notes",
    )

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(
        OffsetDateTime::class.java,
        emptySet(),
        "createdDate",
    )

    override fun fromJson(reader: JsonReader): SubmitCsatResponseDTO {
        reader.beginObject()
        var driverBatchFetchPackageId: String? = null
        var reasonCode: Int? = null
        var rating: String? = null
        var notes: String? = null
        var createdDate: OffsetDateTime? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull, while
                // a missing key fails later with missingProperty; if a key repeats, the last value
                // wins.
                0 -> driverBatchFetchPackageId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("driverBatchFetchPackageId", "driverBatchFetchPackageId", reader)

                1 -> reasonCode = nullableIntAdapter.fromJson(reader)

                2 -> rating = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rating", "rating", reader)

                3 -> notes = nullableStringAdapter.fromJson(reader)

                4 -> createdDate = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdDate", "createdDate", reader)

                -1 -> {
                    // An unknown key has both its name and its value skipped so the reader stays
                    // on the next key; for example, an extra "foo": 1 is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required values still null here were never present, so {"rating":"X","createdDate":...}
        // fails on the missing driverBatchFetchPackageId.
        return SubmitCsatResponseDTO(
            driverBatchFetchPackageId = driverBatchFetchPackageId
                ?: throw Util.missingProperty(
                    "driverBatchFetchPackageId",
                    "driverBatchFetchPackageId",
                    reader,
                ),
            reasonCode = reasonCode,
            rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
            notes = notes,
            createdDate = createdDate ?: throw Util.missingProperty(
                "createdDate",
                "createdDate",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: SubmitCsatResponseDTO?) {
        // A null value throws instead of writing JSON null, which is why the message points to
        // nullSafe().
        val obj = Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")!!
        writer.beginObject()
        writer.name("driverBatchFetchPackageId")
        stringAdapter.toJson(writer, obj.driverBatchFetchPackageId)
        writer.name("reasonCode")
        nullableIntAdapter.toJson(writer, obj.reasonCode)
        writer.name("rating")
        stringAdapter.toJson(writer, obj.rating)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, obj.notes)
        writer.name("createdDate")
        offsetDateTimeAdapter.toJson(writer, obj.createdDate)
        writer.endObject()
    }

    /**
     * Names the adapter in debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SubmitCsatResponseDTO)"
}
