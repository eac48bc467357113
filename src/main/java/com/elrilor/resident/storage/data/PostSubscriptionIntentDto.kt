/*
 * Response fields for a subscription. Only setupIntent and paymentIntent may be null, and the
 * other four are required.
 */
package com.elrilor.resident.storage.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PostSubscriptionIntentDto(
    val subscriptionId: String,
    val ephemeralKey: String,
    val setupIntent: String?,
    val paymentIntent: String?,
    val clientSecret: String,
    val customerId: String
)
