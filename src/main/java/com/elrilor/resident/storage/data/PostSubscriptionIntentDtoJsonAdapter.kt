/*
 * Maps a JSON object with six string keys to and from PostSubscriptionIntentDto. A non-null string
 * adapter handles subscriptionId, ephemeralKey, clientSecret and customerId, and a nullable one
 * handles setupIntent and paymentIntent. fromJson accepts any key order and skips unknown keys. It
 * throws a JsonDataException if a required key is absent or holds JSON null. toJson writes the
 * keys in declaration order.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostSubscriptionIntentDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostSubscriptionIntentDto>() {
    /**
     * Each name's position is the number selectName returns, which matches branches 0 through 5 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "subscriptionId",
        "ephemeralKey",
        "setupIntent",
        "paymentIntent",
        "clientSecret",
        "customerId"
    )

    /**
     * Resolved once and reused for all four required strings. The "subscriptionId" argument only
     * labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "subscriptionId"
    )

    /**
     * Shared by setupIntent and paymentIntent, so a JSON null passes through as Kotlin null
     * instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "setupIntent"
    )

    override fun fromJson(reader: JsonReader): PostSubscriptionIntentDto? {
        // Every field starts as null. After the loop, null means the key never appeared, or, for
        // the two optional fields, that it held JSON null.
        var subscriptionId: String? = null
        var ephemeralKey: String? = null
        var setupIntent: String? = null
        var paymentIntent: String? = null
        var clientSecret: String? = null
        var customerId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                }
                1 -> {
                    ephemeralKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ephemeralKey",
                        "ephemeralKey",
                        reader
                    )
                }
                2 -> {
                    setupIntent = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    paymentIntent = nullableStringAdapter.fromJson(reader)
                }
                4 -> clientSecret = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientSecret", "clientSecret", reader)
                5 -> customerId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("customerId", "customerId", reader)
                -1 -> {
                    // -1 means an unknown key that selectName did not consume, so the name must be
                    // skipped before the value. For example, {"extra":{"a":1}} skips the whole
                    // nested object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject. A missing required key is therefore reported once
        // the closing brace has been read, and a key given twice keeps its last value.
        return PostSubscriptionIntentDto(
            subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader),
            ephemeralKey = ephemeralKey ?: throw Util.missingProperty("ephemeralKey", "ephemeralKey", reader),
            setupIntent = setupIntent,
            paymentIntent = paymentIntent,
            clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret", "clientSecret", reader),
            customerId = customerId ?: throw Util.missingProperty("customerId", "customerId", reader)
        )

    }

    override fun toJson(writer: JsonWriter, value_: PostSubscriptionIntentDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("ephemeralKey")
        stringAdapter.toJson(writer, value_.ephemeralKey)
        // A null setupIntent or paymentIntent is omitted entirely unless the writer serializes
        // nulls.
        writer.name("setupIntent")
        nullableStringAdapter.toJson(writer, value_.setupIntent)
        writer.name("paymentIntent")
        nullableStringAdapter.toJson(writer, value_.paymentIntent)
        writer.name("clientSecret")
        stringAdapter.toJson(writer, value_.clientSecret)
        writer.name("customerId")
        stringAdapter.toJson(writer, value_.customerId)
        writer.endObject()
    }

    override fun toString(): String {
        // 25 + 39 = 64 is only a starting capacity; the result has 47 characters.
        val size = "PostSubscriptionIntentDto".length + 39
        val sb = java.lang.StringBuilder(size)
        sb.append("GeneratedJsonAdapter(").append("PostSubscriptionIntentDto").append(')')
        return sb.toString()
    }
}
