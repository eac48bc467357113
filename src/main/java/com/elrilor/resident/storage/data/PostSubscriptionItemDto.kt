/*
 * One line item, with a required price id and an integer quantity.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PostSubscriptionItemDto(
    val priceId: String,
    val quantity: Int
)
