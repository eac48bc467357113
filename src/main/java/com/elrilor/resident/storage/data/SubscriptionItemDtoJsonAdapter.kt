/*
 * Converts SubscriptionItemDto to and from a JSON object with the keys priceId, quantity,
 * productId, productName and productDescription. fromJson reads the keys in any order into
 * nullable locals. It rejects an explicit null at once and an absent key after the object ends.
 * toJson writes all five keys in a fixed order and refuses a null value.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionItemDto>() {
    /**
     * The index selectName returns is the key's position here, so 0 is priceId and 4 is
     * productDescription; the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("priceId", "quantity",
        "productId", "productName", "productDescription")

    /**
     * One String adapter is shared by all four text fields, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "priceId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "quantity")

    /**
     * Each local stays null until its key is seen; a key that appears twice keeps its last value,
     * so quantity 1 then 3 gives 3.
     */
    override fun fromJson(reader: JsonReader): SubscriptionItemDto {
        var priceId: String? = null
        var quantity: Int? = null
        var productId: String? = null
        var productName: String? = null
        var productDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here, before the rest of the object
                // is read.
                0 -> priceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceId",
                    "priceId", reader)
                1 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                    "quantity", reader)
                2 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                    "productId", reader)
                3 -> productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName",
                    "productName", reader)
                4 -> productDescription = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("productDescription", "productDescription", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unmatched name and its value are skipped, which leaves the reader
                    // at the next key.
                    reader.skipValue()
                }
            }
        }
        // After the object closes, any of the five keys that was never seen makes construction
        // fail through Util.missingProperty.
        reader.endObject()
        return SubscriptionItemDto(
            priceId = priceId ?: throw Util.missingProperty("priceId", "priceId", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            productName = productName ?: throw
                Util.missingProperty("productName", "productName", reader),
            productDescription = productDescription ?: throw
            Util.missingProperty("productDescription", "productDescription", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionItemDto?) {
        if (value == null) {
            // A null value is rejected rather than written; only an adapter wrapped with nullSafe
            // can emit null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("priceId")
        stringAdapter.toJson(writer, value.priceId)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("productName")
        stringAdapter.toJson(writer, value.productName)
        writer.name("productDescription")
        stringAdapter.toJson(writer, value.productDescription)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, used when the adapter is printed.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SubscriptionItemDto").append(')')
    }
}
