/*
 * Holds a JSON location with latitude, longitude, buffer and radius, all nullable.
 */
package com.elrilor.resident.warehouse_pickup.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoordinateDTO(
    val lat: Double?,
    val lng: Double?,
    val buffer: Int?,
    val radius: Int?,
)
