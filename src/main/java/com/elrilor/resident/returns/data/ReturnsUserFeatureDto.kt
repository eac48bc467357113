/*
 * Holds the returns flag and two optional location strings, read from "location" and
 * "return-location".
 */
package com.elrilor.resident.returns.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReturnsUserFeatureDto(
    val enabled: Boolean,
    val location: String?,
    @Json(name = "return-location")
    val locationAlt: String?,
)
