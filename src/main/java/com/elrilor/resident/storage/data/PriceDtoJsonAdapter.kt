/*
 * Converts PriceDto to and from a JSON object with six keys. Three shared adapters split the work.
 * A non-null string adapter handles id, productId, productName and productDescription, a nullable
 * string adapter handles priceName, and a double adapter handles unitAmountDecimal. fromJson loops
 * over keys in any order and stores each one in a nullable local. After endObject it builds the
 * PriceDto, and it throws a JsonDataException for any required key that never appeared.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceDto>() {
    /**
     * selectName returns a name's index here, so 0 is id and 5 is productDescription. The when
     * branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "priceName",
        "unitAmountDecimal",
        "productId",
        "productName",
        "productDescription"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "priceName"
    )
    /**
     * Double::class.java is the primitive double, so a JSON number such as 12 reads as 12.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(
        Double::class.java,
        emptySet(),
        "unitAmountDecimal"
    )

    override fun fromJson(reader: JsonReader): PriceDto? {
        var id: String? = null
        var priceName: String? = null
        // Kept nullable so the check after the loop can tell an absent amount from 0.0.
        var unitAmountDecimal: Double? = null
        var productId: String? = null
        var productName: String? = null
        var productDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // priceName stays null when it is absent or JSON null, and neither case
                    // throws.
                    priceName = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // A JSON null amount raises a JsonDataException rather than becoming 0.0.
                    unitAmountDecimal = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("unitAmountDecimal", "unitAmountDecimal", reader)
                }
                3 -> {
                    productId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productId", "productId", reader)
                }
                4 -> {
                    productName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productName", "productName", reader)
                }
                5 -> {
                    productDescription = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productDescription", "productDescription", reader)
                }
                -1 -> {
                    // For -1 the unknown name is still unread, so skipName must come before
                    // skipValue. skipValue skips nested arrays or objects whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key repeated in the input keeps its last value. For example, {"id":"a","id":"b",...}
        // gives id b.
        return PriceDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            priceName = priceName,
            unitAmountDecimal = unitAmountDecimal
                ?: throw Util.missingProperty("unitAmountDecimal", "unitAmountDecimal", reader),
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            productName = productName ?: throw Util.missingProperty("productName", "productName", reader),
            productDescription = productDescription
                ?: throw Util.missingProperty("productDescription", "productDescription", reader)
        )

    }

    override fun toJson(writer: JsonWriter, value_: PriceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("priceName")
        nullableStringAdapter.toJson(writer, value_.priceName)
        writer.name("unitAmountDecimal")
        // Moshi's writer rejects NaN and infinite doubles unless it is lenient, so such an amount
        // fails here.
        doubleAdapter.toJson(writer, value_.unitAmountDecimal)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("productName")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("productDescription")
        stringAdapter.toJson(writer, value_.productDescription)
        writer.endObject()
    }

    override fun toString(): String {
        // 8 + 26 = 34 is a capacity hint; "GeneratedJsonAdapter(PriceDto)" is 30 characters.
        val size = "PriceDto".length + 26
        val sb = java.lang.StringBuilder(size)
        sb.append("GeneratedJsonAdapter(").append("PriceDto").append(')')
        return sb.toString()
    }
}
