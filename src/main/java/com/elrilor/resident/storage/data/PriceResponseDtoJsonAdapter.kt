/*
 * Turns a JSON object whose "prices" key holds an array into PriceResponseDto and back. Each array
 * element goes to Moshi's PriceDto adapter through a List<PriceDto> adapter built once in the
 * constructor. fromJson throws a JsonDataException when prices is missing or null, and it ignores
 * other keys. An empty array gives an empty list.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * BE list of objects -> Moshi List<PriceDto>
 */

class PriceResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("prices")
    private val listOfPriceDtoAdapter: JsonAdapter<List<PriceDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PriceDto::class.java),
        emptySet(),
        "prices"
    )

    override fun fromJson(reader: JsonReader): PriceResponseDto? {
        var prices: List<PriceDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 for prices and -1 otherwise. An unmatched name is still unread,
            // hence skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> prices = listOfPriceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "prices",
                    "prices",
                    reader
                )
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The list check runs after endObject, so a missing key is reported only after the whole
        // object has been consumed.
        return PriceResponseDto(
            prices = prices ?: throw Util.missingProperty("prices", "prices", reader)
        )

    }

    override fun toJson(writer: JsonWriter, value: PriceResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prices")
        listOfPriceDtoAdapter.toJson(
            writer,
            value.prices
        )
        writer.endObject()
    }

    override fun toString(): String {
        // 16 + 34 = 50 is only a capacity hint; the result has 38 characters.
        val size = "PriceResponseDto".length + 34
        val sb = java.lang.StringBuilder(size)
        sb.append("GeneratedJsonAdapter(").append("PriceResponseDto").append(')')
        return sb.toString()
    }
}
