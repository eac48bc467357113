/*
 * Wraps the feature payload that the JSON holds under the "return-data" key.
 */
package com.elrilor.resident.returns.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReturnsDataDto(
    @Json(name = "return-data")
    val returnsUserFeature: ReturnsUserFeatureDto
)
