/*
 * Holds one warehouse's identity, address, time zone, hours and location as JSON; only warehouseId
 * must be present and non-null.
 */
package com.elrilor.resident.warehouse_pickup.data

import com.squareup.moshi.JsonClass
import java.time.ZoneId

@JsonClass(generateAdapter = true)
data class WarehouseDTO(
    val warehouseId: Long,
    val name: String?,
    val timezone: ZoneId?,
    val addressLine1: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val country: String?,
    val hours: List<WarehouseHoursDTO>?,
    val coordinates: WarehouseCoordinatesDTO?,
)
