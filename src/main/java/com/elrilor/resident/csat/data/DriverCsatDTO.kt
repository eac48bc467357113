/*
 * Holds driver details read by a Moshi-generated adapter; missing name fields default to empty
 * strings and a missing image URL defaults to null.
 */
package com.elrilor.resident.csat.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverCsatDTO(
    val driverFirstName: String = "",
    val driverLastInitial: String = "",
    val driverUserProfileImageUrl: String? = null
)
