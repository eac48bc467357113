/*
 * Holds one treat as parsed from JSON, where displayName is the only field that may be null or
 * missing and every other field is required.
 */
package com.elrilor.resident.treats.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TreatDto(
    val id: Int,
    val name: String,
    val displayName: String?,
    val logoUrl: String,
    val subtitle: String,
    val promotionalText: String,
    val promotionalTextHighlighted: String,
    val promoCode: String,
    val discount: Int,
    val deal: String,
    val link: String,
    val cards: List<String>,
    val cardsCopy: List<String>,
    val promoCards: List<String>,
    val cardHeight: Double
)
