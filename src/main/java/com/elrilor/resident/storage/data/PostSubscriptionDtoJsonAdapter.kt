/*
 * Reads and writes PostSubscriptionDto as a JSON object with the keys customerId, items and
 * couponId. One nullable string adapter serves both optional strings. A list adapter hands each
 * element to Moshi's adapter for PostSubscriptionItemDto. fromJson collects values into local
 * variables while it scans keys in any order, then builds the object, and only items is required.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PostSubscriptionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostSubscriptionDto>() {
    /**
     * Option indexes 0, 1 and 2 match the when branches in fromJson, so reordering these names
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerId", "items", "couponId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "customerId"
    )
    /**
     * MutableList::class.java and List::class.java both name java.util.List, so this resolves the
     * same adapter as a plain List. The last argument only labels lookup errors.
     */
    private val listOfPostSubscriptionItemDtoAdapter: JsonAdapter<List<PostSubscriptionItemDto>> =
        moshi.adapter<List<PostSubscriptionItemDto>>(
            Types.newParameterizedType(
                MutableList::class.java,
                PostSubscriptionItemDto::class.java
            ), emptySet(),
            "items"
        )

    override fun fromJson(reader: JsonReader): PostSubscriptionDto? {
        var customerId: String? = null
        var items: List<PostSubscriptionItemDto>? = null
        var couponId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // JSON null and an absent key both leave customerId null without throwing.
                    customerId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    items = listOfPostSubscriptionItemDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                }
                2 -> {
                    couponId = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return PostSubscriptionDto(
            customerId = customerId,
            items = items ?: throw Util.missingProperty(
                "items",
                "items",
                reader
            ),
            couponId = couponId
        )
    }

    override fun toJson(writer: JsonWriter, value_: PostSubscriptionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // With a writer that does not serialize nulls, a null customerId or couponId drops its
        // name as well, so the key is omitted.
        writer.name("customerId")
        nullableStringAdapter.toJson(writer, value_.customerId)
        writer.name("items")
        listOfPostSubscriptionItemDtoAdapter.toJson(writer, value_.items)
        writer.name("couponId")
        nullableStringAdapter.toJson(writer, value_.couponId)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 19 + 34 = 53 is only a hint; the returned text is 41 characters.
        val size = "PostSubscriptionDto".length + 34
        val sb = java.lang.StringBuilder(size)
        sb.append("GeneratedJsonAdapter(").append("PostSubscriptionDto").append(')')
        return sb.toString()
    }

}
