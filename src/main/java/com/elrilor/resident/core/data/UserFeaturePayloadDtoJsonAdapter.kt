/*
 * Converts UserFeaturePayloadDto to and from JSON with Moshi's streaming reader and writer, and
 * hands every field value to one shared nullable UserFeatureDto adapter. fromJson matches each key
 * against a fixed options list and records in a bitmask which fields appeared. When all nine were
 * seen it calls the primary constructor. Otherwise it calls a defaults-aware constructor, found by
 * reflection and cached in constructorRef. toJson writes the nine keys in the same fixed order.
 */
package com.elrilor.resident.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserFeaturePayloadDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserFeaturePayloadDto>() {
    /**
     * selectName returns the index of the matched name, and that index picks both the when branch
     * and the mask bit in fromJson, so any reordering here must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("concierge-building",
            "residentBanner", "storage-by-building-v2", "returns-by-building",
            "warehouse-address-changed", "disable-warehouse-pickup",
            "display-service-delay-message", "treats-targeted-list", "ovs-scheduling-flow")

    /**
     * One instance serves all nine fields, since they share the same nullable type and have no
     * qualifier annotations.
     */
    private val nullableUserFeatureDtoAdapter: JsonAdapter<UserFeatureDto?> =
            moshi.adapter(UserFeatureDto::class.java, emptySet(), "concierge")

    @Volatile
    private var constructorRef: Constructor<UserFeaturePayloadDto>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UserFeaturePayloadDto").append(')') }

    override fun fromJson(reader: JsonReader): UserFeaturePayloadDto {
        var concierge: UserFeatureDto? = null
        var residentBanner: UserFeatureDto? = null
        var storage: UserFeatureDto? = null
        var returns: UserFeatureDto? = null
        var warehouseChanged: UserFeatureDto? = null
        var disableWarehousePickup: UserFeatureDto? = null
        var serviceDelayMessage: UserFeatureDto? = null
        var treats: UserFeatureDto? = null
        var oversize: UserFeatureDto? = null
        // Bit i set means the field at options index i has not been seen yet, so starting at -1
        // marks all nine as absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    concierge = nullableUserFeatureDtoAdapter.fromJson(reader)
                    // Clears bit 0. An explicit JSON null also counts as present, and a repeated
                    // key overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    residentBanner = nullableUserFeatureDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    storage = nullableUserFeatureDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    returns = nullableUserFeatureDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    warehouseChanged = nullableUserFeatureDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    disableWarehousePickup = nullableUserFeatureDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    serviceDelayMessage = nullableUserFeatureDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    treats = nullableUserFeatureDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    oversize = nullableUserFeatureDtoAdapter.fromJson(reader)
                    // Clears bit 8, the last field, so once every key has been seen only bits 9
                    // and up stay set.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when bits 0 to 8 are all cleared. For example, with only concierge and
        // storage present the mask is 0xfffffffa, so the else branch runs.
        if (mask0 == 0xfffffe00.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return UserFeaturePayloadDto(
                    concierge,
                    residentBanner,
                    storage,
                    returns,
                    warehouseChanged,
                    disableWarehousePickup,
                    serviceDelayMessage,
                    treats,
                    oversize
            )
        } else {
            // Looks up the synthetic constructor that takes the nine fields plus an int mask and a
            // marker. That constructor applies declared defaults to every argument whose mask bit
            // is set.
            @Suppress("RemoveExplicitTypeArguments")
            val localConstructorRef = this.constructorRef ?:
            UserFeaturePayloadDto::class.java.getDeclaredConstructor(UserFeatureDto::class.java,
                    UserFeatureDto::class.java, UserFeatureDto::class.java,
                    UserFeatureDto::class.java, UserFeatureDto::class.java,
                    UserFeatureDto::class.java, UserFeatureDto::class.java,
                    UserFeatureDto::class.java, UserFeatureDto::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructorRef.newInstance(concierge,
                    residentBanner,
                    storage,
                    returns,
                    warehouseChanged,
                    disableWarehousePickup,
                    serviceDelayMessage,
                    treats,
                    oversize,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserFeaturePayloadDto?) {
        // A null top-level value is rejected rather than encoded.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, and a null property is still passed to the shared adapter.
        writer.beginObject()
        writer.name("concierge-building")
        nullableUserFeatureDtoAdapter.toJson(writer, value_.concierge)
        writer.name("residentBanner")
        nullableUserFeatureDtoAdapter.toJson(writer, value_.residentBanner)
        writer.name("storage-by-building-v2")
        nullableUserFeatureDtoAdapter.toJson(writer, value_.storage)
        writer.name("returns-by-building")
        nullableUserFeatureDtoAdapter.toJson(writer, value_.returns)
        writer.name("warehouse-address-changed")
        nullableUserFeatureDtoAdapter.toJson(writer, value_.warehouseChanged)
        writer.name("disable-warehouse-pickup")
        nullableUserFeatureDtoAdapter.toJson(writer, value_.disableWarehousePickup)
        writer.name("display-service-delay-message")
        nullableUserFeatureDtoAdapter.toJson(writer, value_.serviceDelayMessage)
        writer.name("treats-targeted-list")
        nullableUserFeatureDtoAdapter.toJson(writer, value_.treats)
        writer.name("ovs-scheduling-flow")
        nullableUserFeatureDtoAdapter.toJson(writer, value_.oversize)
        writer.endObject()
    }
}
