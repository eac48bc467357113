/*
 * Converts Settings to and from JSON for Moshi. Reading walks the object's keys, matches each
 * against the options table by index, and decodes matched values with one String adapter. Writing
 * emits both fields in a fixed order.
 */
package com.elrilor.resident.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SettingsJsonAdapter(moshi: Moshi) : JsonAdapter<Settings>() {
    /**
     * The order here fixes the branch numbers in fromJson: 0 is the waiver URL and 1 is the public
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("leaveLiabilityWaiverUrl", "stripePublicKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "leaveLiabilityWaiverUrl")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Settings)"
    }

    override fun fromJson(reader: JsonReader): Settings {
        var leaveLiabilityWaiverUrl: String? = null
        var stripePublicKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected at once, with an error naming the field
                    // and the reader's path.
                    leaveLiabilityWaiverUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leaveLiabilityWaiverUrl", "leaveLiabilityWaiverUrl", reader)
                }
                1 -> {
                    stripePublicKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stripePublicKey", "stripePublicKey", reader)
                }
                -1 -> {
                    // An unknown key is consumed, name then value, so the loop can move on. For
                    // example, {"x":1} alone leaves both fields null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A field whose key never appeared is still null here and fails with a missing-property
        // error, so both keys are required.
        return Settings(
            leaveLiabilityWaiverUrl =
                leaveLiabilityWaiverUrl ?: throw Util.missingProperty("leaveLiabilityWaiverUrl", "leaveLiabilityWaiverUrl", reader),
            stripePublicKey =
                stripePublicKey ?: throw Util.missingProperty("stripePublicKey", "stripePublicKey", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Settings?) {
        // A null Settings cannot be written directly; wrapping the adapter with nullSafe() writes
        // JSON null instead.
        val settings = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("leaveLiabilityWaiverUrl")
        stringAdapter.toJson(writer, settings.leaveLiabilityWaiverUrl)
        writer.name("stripePublicKey")
        stringAdapter.toJson(writer, settings.stripePublicKey)
        writer.endObject()
    }
}
