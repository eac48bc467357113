/*
 * Converts between AllSubscriptionsDto and a JSON object with one required "subscriptions" array.
 * Each array element goes to whatever adapter Moshi supplies for List<SubscriptionDto>. The
 * constructor resolves that list adapter once, and fromJson and toJson both reuse it. Reading
 * fails unless the key is present and non-null, and any other keys are skipped.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AllSubscriptionsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllSubscriptionsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptions")
    private val listOfSubscriptionDtoAdapter: JsonAdapter<List<SubscriptionDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SubscriptionDto::class.java),
            emptySet(),
            "subscriptions"
        )


    override fun fromJson(reader: JsonReader): AllSubscriptionsDto? {
        var subscriptions: List<SubscriptionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "subscriptions" and -1 for any other key. It leaves an
            // unmatched key unconsumed, so the else branch must skip the name before the value.
            when (reader.selectName(options)) {
                0 -> subscriptions = listOfSubscriptionDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subscriptions",
                    "subscriptions",
                    reader
                )
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value. A missing key throws here, after endObject.
        return AllSubscriptionsDto(
            subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions", reader)
        )

    }

    override fun toJson(writer: JsonWriter, `value`: AllSubscriptionsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptions")
        listOfSubscriptionDtoAdapter.toJson(
            writer,
            value.subscriptions
        )
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is only a hint; the result "GeneratedJsonAdapter(AllSubscriptionsDto)" is
        // 41 characters.
        val size = "AllSubscriptionsDto".length + 33
        val sb = java.lang.StringBuilder(size)
        sb.append("GeneratedJsonAdapter(").append("AllSubscriptionsDto").append(')')
        return sb.toString()
    }
}
