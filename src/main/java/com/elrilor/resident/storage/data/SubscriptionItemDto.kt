/*
 * One line of a subscription that pairs a price and product with its quantity; all fields are
 * required.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubscriptionItemDto(
    val priceId: String,
    val quantity: Int,
    val productId: String,
    val productName: String,
    val productDescription: String
)
