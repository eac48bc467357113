/*
 * Wraps an optional center coordinate for a warehouse's JSON location.
 */
package com.elrilor.resident.warehouse_pickup.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WarehouseCoordinatesDTO(
    val center: CoordinateDTO?,
)
