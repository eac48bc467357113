/*
 * Wraps the TreatMetaDto list found under the JSON key "warehouse-meta-treats".
 */
package com.elrilor.resident.treats.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TreatsUserFeatureDataDto(
    @Json(name = "warehouse-meta-treats")
    val treatsMetas: List<TreatMetaDto>
)
