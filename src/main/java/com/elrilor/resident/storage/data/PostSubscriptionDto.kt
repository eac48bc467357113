/*
 * Request body with an optional customerId and couponId and a required items list.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PostSubscriptionDto(
    val customerId: String?,
    val items: List<PostSubscriptionItemDto>,
    val couponId: String?
)
