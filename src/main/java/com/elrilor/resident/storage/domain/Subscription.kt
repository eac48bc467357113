/*
 * Describes a subscription by id and creation time, with its box items.
 */
package com.elrilor.resident.storage.domain

import java.time.Instant

data class Subscription(
    val id: String,
    val createdDate: Instant,
    val subscriptionItems: List<SubscriptionItem>
)
