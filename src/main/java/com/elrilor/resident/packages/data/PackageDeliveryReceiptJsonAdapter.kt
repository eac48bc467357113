/*
 * Reads and writes PackageDeliveryReceipt as a JSON object with the keys fetchPackageId and image,
 * using Moshi. fromJson gathers each known key into a local and skips the rest. It builds the
 * receipt only after the object closes, throwing if either key was absent or null. toJson writes
 * both keys in a fixed order.
 */
package com.elrilor.resident.packages.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PackageDeliveryReceiptJsonAdapter(moshi: Moshi) : JsonAdapter<PackageDeliveryReceipt>() {
    /**
     * The order of these names fixes the indexes selectName returns, so the when branches below
     * must be renumbered if it changes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fetchPackageId", "image")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "fetchPackageId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): PackageDeliveryReceipt? {
        var fetchPackageId: Int? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"fetchPackageId":7,"x":1,"image":"a"} the loop sees 0, -1 and 1: x is skipped
            // and the receipt gets 7 and "a"; a repeated key keeps its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fetchPackageId = this.intAdapter.fromJson(reader)
                    if (fetchPackageId == null) {
                        throw Util.unexpectedNull("fetchPackageId", "fetchPackageId", reader)
                    }
                }
                1 -> {
                    image = this.stringAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object has been consumed.
        return PackageDeliveryReceipt(fetchPackageId ?: throw Util.missingProperty("fetchPackageId", "fetchPackageId", reader), image ?: throw Util.missingProperty("image", "image", reader))
    }

    override fun toJson(writer: JsonWriter, value: PackageDeliveryReceipt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("fetchPackageId")
        this.intAdapter.toJson(writer, value.fetchPackageId)
        writer.name("image")
        this.stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PackageDeliveryReceipt)"
}
