/*
 * Wraps a list of PriceDto under one prices property.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PriceResponseDto (
    val prices: List<PriceDto>
)
