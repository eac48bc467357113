/*
 * Turns the server's delivery-window payload into the domain WarehouseDeliveryWindows. Moshi first
 * decodes WarehouseDeliveryWindowsServer with that class's own adapter, and parse then moves the
 * date into the warehouse's zone. Only reading works, because writing always throws.
 */
package com.elrilor.resident.packages.data.jsonadapter

import com.elrilor.resident.packages.data.DeliveryWindow
import com.elrilor.resident.packages.domain.WarehouseDeliveryWindows
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import java.time.ZoneId

class WarehouseDeliveryWindowsAdapter {

    /**
     * Moshi decodes this shape directly from the wire, and its adapter requires all four
     * properties to be present and non-null.
     */
    @JsonClass(generateAdapter = true)
    data class WarehouseDeliveryWindowsServer(
        val deliveryDate: OffsetDateTime,
        val deliveryTimes: List<DeliveryWindow>,
        val warehouseId: Int,
        val warehouseTimezone: ZoneId,
    )

    /**
     * Converts the server payload, placing the delivery date in the warehouse's time zone.
     */
    @FromJson
    private fun parse(data: WarehouseDeliveryWindowsServer): WarehouseDeliveryWindows =
        WarehouseDeliveryWindows(
            data.deliveryDate.atZoneSameInstant(data.warehouseTimezone),
            data.deliveryTimes,
            data.warehouseId,
        )

    /**
     * error() throws IllegalStateException on every call, so any attempt to serialize the domain
     * type through this adapter fails.
     */
    @ToJson
    private fun format(data: WarehouseDeliveryWindows): WarehouseDeliveryWindowsServer =
        error("can't convert to JSON without a ZoneId")

}
