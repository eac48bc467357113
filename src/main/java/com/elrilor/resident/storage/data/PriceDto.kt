/*
 * One price with its product. Only priceName may be null, and unitAmountDecimal is a Double.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PriceDto(
    val id: String,
    val priceName: String?,
    val unitAmountDecimal: Double,
    val productId: String,
    val productName: String,
    val productDescription: String
)
