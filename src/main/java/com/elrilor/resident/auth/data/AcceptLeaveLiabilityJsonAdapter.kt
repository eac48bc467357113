/*
 * Reads and writes AcceptLeaveLiability as a JSON object with the single key
 * leaveLiabilityAccepted. The timestamp itself is handed to the Moshi instance's OffsetDateTime
 * adapter. Reading skips unknown keys but throws when the key is absent or null, and writing
 * refuses a null object.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class AcceptLeaveLiabilityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AcceptLeaveLiability>() {
    /**
     * selectName returns 0 for leaveLiabilityAccepted and -1 for any other name, which drives the
     * when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("leaveLiabilityAccepted")

    /**
     * The server date format comes from whichever OffsetDateTime adapter the Moshi instance holds.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "leaveLiabilityAccepted")

    override fun fromJson(reader: JsonReader): AcceptLeaveLiability {
        var leaveLiabilityAccepted: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once. If the key repeats with non-null values, the last
                // one wins.
                0 -> leaveLiabilityAccepted = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("leaveLiabilityAccepted", "leaveLiabilityAccepted", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value is still null only when the key never appeared, so this throws missingProperty
        // with the field name and the JSON path.
        return AcceptLeaveLiability(
            leaveLiabilityAccepted
                ?: throw Util.missingProperty("leaveLiabilityAccepted", "leaveLiabilityAccepted", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AcceptLeaveLiability?) {
        if (value == null) {
            // A null object can only be written through nullSafe(), which deals with null before
            // this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leaveLiabilityAccepted")
        offsetDateTimeAdapter.toJson(writer, value.leaveLiabilityAccepted)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AcceptLeaveLiability)"
}
