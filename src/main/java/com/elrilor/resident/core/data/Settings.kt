/*
 * Holds two required string settings that Moshi reads from and writes to JSON.
 */
package com.elrilor.resident.core.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Settings(
    val leaveLiabilityWaiverUrl: String,
    val stripePublicKey: String,
)
