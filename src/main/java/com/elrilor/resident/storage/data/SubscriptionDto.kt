/*
 * Holds one subscription with its creation time and item list; all four fields are required and
 * non-null.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
class SubscriptionDto(
    val subscriptionId: String,
    val status: String,
    val createdDate: OffsetDateTime,
    val items: List<SubscriptionItemDto>
)
