/*
 * Reads and writes PostSubscriptionItemDto as a JSON object with required priceId and quantity
 * keys. Both keys must be present and non-null, or fromJson throws a JsonDataException. Unknown
 * keys are skipped, and key order does not matter.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostSubscriptionItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostSubscriptionItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("priceId", "quantity")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "priceId"
    )
    /**
     * Int::class.java is the primitive int, read with nextInt. For example, 3 and 3.0 both give 3,
     * while 2.5 or a number beyond the Int range fails.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "quantity"
    )

    override fun fromJson(reader: JsonReader): PostSubscriptionItemDto? {
        var priceId: String? = null
        // Nullable locals let a missing quantity be told apart from a quantity of 0.
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> priceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "priceId",
                    "priceId",
                    reader
                )
                1 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Missing keys are reported only after endObject. For example, {"priceId":"p"} fails here
        // for quantity.
        return PostSubscriptionItemDto(
            priceId = priceId ?: throw Util.missingProperty("priceId", "priceId", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )

    }

    override fun toJson(writer: JsonWriter, value_: PostSubscriptionItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("priceId")
        stringAdapter.toJson(writer, value_.priceId)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }

    override fun toString(): String {
        // 23 + 38 = 61 is only a capacity hint; the text has 45 characters.
        val size = "PostSubscriptionItemDto".length + 38
        val sb = java.lang.StringBuilder(size)
        sb.append("GeneratedJsonAdapter(").append("PostSubscriptionItemDto").append(')')
        return sb.toString()
    }
}
