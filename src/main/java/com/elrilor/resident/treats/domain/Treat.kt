/*
 * Holds one treat offer as an immutable value. It carries the offer's names, promotional text,
 * promo code, discount, images, link, card height and end instant.
 */
package com.elrilor.resident.treats.domain

import java.time.Instant

data class Treat(
    val id: Int,
    val name: String,
    val displayName: String,
    val logoImageUrl: String,
    val subtitle: String,
    val promotionalText: String,
    val promotionalTextHighlighted: String,
    val promoCode: String,
    val discount: Int,
    val dealImageUrl: String,
    val link: String,
    val cardHeight: Int,
    val promoLogoUrls: List<String>?,
    val cards: List<Card>?,
    val endDate: Instant,
) {
    /**
     * An image-and-caption pair. A treat holds a list of these, or null.
     */
    data class Card(
        val imageUrl: String,
        val imageText: String,
    )
}
