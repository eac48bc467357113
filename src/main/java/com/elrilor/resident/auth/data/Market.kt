/*
 * Pairs a market's numeric id with its name, for Moshi-generated JSON conversion.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Market(
    val marketId: Long,
    val marketName: String
)
