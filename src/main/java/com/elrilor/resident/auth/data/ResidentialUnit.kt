/*
 * A unit record with an active flag, two ids and a unit number.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResidentialUnit(
    val active: Boolean,
    val buildingId: Long,
    val buildingUnitId: Long,
    val unitNumber: String)
