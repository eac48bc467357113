/*
 * Converts a DeliveryWindow to and from a JSON object with four fields through Moshi. Reading
 * matches each key to an index in options, decodes the timestamps with one shared OffsetDateTime
 * adapter and the id with an Int adapter, and holds each value in a nullable local. Only after
 * endObject does it check that all four fields were seen, so the keys may come in any order.
 * Writing emits the same four keys in a fixed order through the same delegate adapters.
 */
package com.elrilor.resident.packages.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class DeliveryWindowJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryWindow>() {
    /**
     * The position of each name is the contract for the when branches in fromJson: endTime is 0,
     * startTime 1, deliveryWindowId 2 and cutOffTime 3, so reordering these strings without the
     * branches would swap fields.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("endTime", "startTime",
            "deliveryWindowId", "cutOffTime")

    /**
     * One adapter serves endTime, startTime and cutOffTime, and the Moshi instance passed in must
     * be able to supply it when this class is built.
     */
    @JvmField
    val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter<OffsetDateTime>(
            OffsetDateTime::class.java, emptySet(), "endTime")

    @JvmField
    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "deliveryWindowId")

    override fun fromJson(reader: JsonReader): DeliveryWindow? {
        return reader.run {
            beginObject()
            var endTime: OffsetDateTime? = null
            var startTime: OffsetDateTime? = null
            var deliveryWindowId: Int? = null
            var cutOffTime: OffsetDateTime? = null
            while (hasNext()) {
                when (selectName(options)) {
                    // A key that is present with a JSON null throws here at once; for example,
                    // "endTime": null fails in this branch, not at the missing-property check
                    // below.
                    0 -> endTime = offsetDateTimeAdapter.fromJson(this) ?: throw Util
                            .unexpectedNull("endTime", "endTime", this)
                    1 -> startTime = offsetDateTimeAdapter.fromJson(this) ?: throw Util
                            .unexpectedNull("startTime", "startTime", this)
                    2 -> deliveryWindowId = intAdapter.fromJson(this) ?: throw Util
                            .unexpectedNull("deliveryWindowId", "deliveryWindowId", this)
                    3 -> cutOffTime = offsetDateTimeAdapter.fromJson(this) ?: throw Util
                            .unexpectedNull("cutOffTime", "cutOffTime", this)
                    -1 -> {
                        // For an unknown key, skipName and skipValue discard the key and its whole
                        // value, nested objects included, so extra fields are ignored.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // These checks run after the object has closed: a key that never appeared leaves its
            // local null and throws missingProperty, and a key that appears twice keeps the last
            // value read.
            if (endTime == null) {
                throw Util.missingProperty("endTime", "endTime", this)
            }
            if (startTime == null) {
                throw Util.missingProperty("startTime", "startTime", this)
            }
            if (deliveryWindowId == null) {
                throw Util.missingProperty("deliveryWindowId", "deliveryWindowId", this)
            }
            if (cutOffTime == null) {
                throw Util.missingProperty("cutOffTime", "cutOffTime", this)
            }
            return DeliveryWindow(
                    endTime = endTime,
                    startTime = startTime,
                    deliveryWindowId = deliveryWindowId,
                    cutOffTime = cutOffTime
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryWindow?) {
        writer.run {
            value_ ?: throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
            // The output order is fixed whatever order the input had, so reading and then writing
            // an object can reorder its keys and drops any unknown ones.
            beginObject()
            name("endTime")
            offsetDateTimeAdapter.toJson(writer, value_.endTime)
            name("startTime")
            offsetDateTimeAdapter.toJson(writer, value_.startTime)
            name("deliveryWindowId")
            intAdapter.toJson(writer, value_.deliveryWindowId)
            name("cutOffTime")
            offsetDateTimeAdapter.toJson(writer, value_.cutOffTime)
            endObject()
        }
    }

    /**
     * 39 is only the builder's starting capacity, not a limit on length.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DeliveryWindow").append(')')
    }
}
