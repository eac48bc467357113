/*
 * Decodes and encodes the four-field server object for warehouse delivery windows, which
 * WarehouseDeliveryWindowsAdapter then converts to the domain type. Reading walks the object once
 * and routes each recognized key, by its index in options, to the matching child adapter. Results
 * are kept in nullable locals, and unknown keys are skipped. Every field is required: a JSON null
 * fails at its key, and an absent key fails when the object is built after endObject. Writing
 * emits the four keys in options order.
 */
package com.elrilor.resident.packages.data.jsonadapter

import com.elrilor.resident.packages.data.DeliveryWindow
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.time.OffsetDateTime
import java.time.ZoneId

class WarehouseDeliveryWindowsAdapter_WarehouseDeliveryWindowsServerJsonAdapter(moshi: Moshi) :
    JsonAdapter<WarehouseDeliveryWindowsAdapter.WarehouseDeliveryWindowsServer>() {

    /**
     * The position of each name is what selectName returns, so branches 0 to 3 in fromJson must
     * keep this order.
     */
    private val options = JsonReader.Options.of(
        "deliveryDate",
        "deliveryTimes",
        "warehouseId",
        "warehouseTimezone"
    )

    private val offsetDateTimeAdapter = moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "deliveryDate")
    /**
     * This adapter is built from the parameterized type List<DeliveryWindow>, so each element is
     * decoded by whatever adapter Moshi resolves for DeliveryWindow.
     */
    private val listOfDeliveryWindowAdapter =
        moshi.adapter<List<DeliveryWindow>>(
            Types.newParameterizedType(
                List::class.java,
                DeliveryWindow::class.java
            ),
            emptySet(),
            "deliveryTimes"
        )
    /**
     * javaPrimitiveType gives the primitive int class, and the !! cannot fail for Int.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "warehouseId")
    private val zoneIdAdapter = moshi.adapter<ZoneId>(ZoneId::class.java, emptySet(), "warehouseTimezone")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): WarehouseDeliveryWindowsAdapter.WarehouseDeliveryWindowsServer {
        // A null left here after the loop means the key was never seen, because a null JSON value
        // is already rejected inside the loop.
        var deliveryDate: OffsetDateTime? = null
        var deliveryTimes: List<DeliveryWindow>? = null
        var warehouseId: Int? = null
        var warehouseTimezone: ZoneId? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"deliveryDate": null} throws unexpectedNull here, while leaving
                // deliveryDate out entirely reaches missingProperty below.
                0 ->
                    deliveryDate = offsetDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "deliveryDate",
                            "deliveryDate", reader
                        )

                1 ->
                    deliveryTimes = listOfDeliveryWindowAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "deliveryTimes",
                            "deliveryTimes", reader
                        )

                2 ->
                    warehouseId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "warehouseId",
                            "warehouseId", reader
                        )

                3 ->
                    warehouseTimezone = zoneIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "warehouseTimezone",
                            "warehouseTimezone", reader
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-field checks run in declaration order, so with several keys absent only the
        // first one is reported. For example, a body lacking both warehouseId and
        // warehouseTimezone reports warehouseId.
        reader.endObject()
        return WarehouseDeliveryWindowsAdapter.WarehouseDeliveryWindowsServer(
            deliveryDate = deliveryDate ?: throw Util.missingProperty("deliveryDate", "deliveryDate", reader),
            deliveryTimes = deliveryTimes ?: throw Util.missingProperty(
                "deliveryTimes",
                "deliveryTimes",
                reader
            ),
            warehouseId = warehouseId ?: throw Util.missingProperty("warehouseId", "warehouseId", reader),
            warehouseTimezone = warehouseTimezone ?: throw Util.missingProperty(
                "warehouseTimezone",
                "warehouseTimezone",
                reader
            )
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        server: WarehouseDeliveryWindowsAdapter.WarehouseDeliveryWindowsServer?,
    ) {
        // This adapter refuses a null value, so writing one requires nullSafe().
        if (server == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is non-null, so each of the four keys is always followed by a value.
        writer.beginObject()
        writer.name("deliveryDate")
        offsetDateTimeAdapter.toJson(writer, server.deliveryDate)
        writer.name("deliveryTimes")
        listOfDeliveryWindowAdapter.toJson(writer, server.deliveryTimes)
        writer.name("warehouseId")
        intAdapter.toJson(writer, server.warehouseId)
        writer.name("warehouseTimezone")
        zoneIdAdapter.toJson(writer, server.warehouseTimezone)
        writer.endObject()
    }

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(").append("WarehouseDeliveryWindowsAdapter.WarehouseDeliveryWindowsServer")
                .append(')')
        }
}
