/*
 * Reads and writes the JSON object for SchedulePackageResponseDto. Each known key is matched by
 * its index in a fixed options list and its value is passed to a child adapter that is looked up
 * from Moshi once, at construction. Parsed values are held in local variables until the object
 * closes. Both integer ids must be present and non-null. The date and both text fields may be null
 * or absent. Writing emits the keys in one fixed order.
 */
package com.elrilor.resident.packages.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.time.OffsetDateTime

class SchedulePackageResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SchedulePackageResponseDto>() {

    /**
     * The key order here fixes the indices that selectName returns in fromJson, so 0 is
     * fetchPackageId and 4 is deliveryPreferenceOverride. Inserting or reordering a name means
     * renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("fetchPackageId", "deliveryWindowId", "deliveryDate", "deliveryNote", "deliveryPreferenceOverride")

    /**
     * One adapter serves both id fields, and nullableStringAdapter likewise serves both text
     * fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "fetchPackageId")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "deliveryDate")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deliveryNote")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SchedulePackageResponseDto {
        // The locals start as null, so an id that is still null after the loop means its key never
        // appeared, and that case is reported as a missing property.
        var fetchPackageId: Int? = null
        var deliveryWindowId: Int? = null
        var deliveryDate: OffsetDateTime? = null
        var deliveryNote: String? = null
        var deliveryPreferenceOverride: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for an id fails here with unexpectedNull. This is a
                // different error from the missing-key one raised after the loop.
                0 -> fetchPackageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fetchPackageId", "fetchPackageId", reader)
                1 -> deliveryWindowId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryWindowId", "deliveryWindowId", reader)
                // The date and the two text fields accept null and may be missing altogether, in
                // which case they stay null.
                2 -> deliveryDate = offsetDateTimeAdapter.fromJson(reader)
                3 -> deliveryNote = nullableStringAdapter.fromJson(reader)
                4 -> deliveryPreferenceOverride = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key and its value are both consumed, so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Construction happens only after endObject. When both ids are absent, fetchPackageId is
        // checked first and is the one reported.
        return SchedulePackageResponseDto(
            fetchPackageId = fetchPackageId ?: throw Util.missingProperty("fetchPackageId", "fetchPackageId", reader),
            deliveryWindowId = deliveryWindowId ?: throw Util.missingProperty("deliveryWindowId", "deliveryWindowId", reader),
            deliveryDate = deliveryDate,
            deliveryNote = deliveryNote,
            deliveryPreferenceOverride = deliveryPreferenceOverride
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, dto: SchedulePackageResponseDto?) {
        // This adapter refuses a null DTO, so callers that must write one have to wrap it with
        // nullSafe().
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fetchPackageId")
        intAdapter.toJson(writer, dto.fetchPackageId)
        writer.name("deliveryWindowId")
        intAdapter.toJson(writer, dto.deliveryWindowId)
        writer.name("deliveryDate")
        // For null date or text values, the writer's serializeNulls setting decides whether the
        // key appears as JSON null or is left out.
        offsetDateTimeAdapter.toJson(writer, dto.deliveryDate)
        writer.name("deliveryNote")
        nullableStringAdapter.toJson(writer, dto.deliveryNote)
        writer.name("deliveryPreferenceOverride")
        nullableStringAdapter.toJson(writer, dto.deliveryPreferenceOverride)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SchedulePackageResponseDto)"
}
