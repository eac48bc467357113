/*
 * Holds the subscriptions list that AllSubscriptionsDtoJsonAdapter reads and writes as JSON.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AllSubscriptionsDto(
    val subscriptions: List<SubscriptionDto>
)
