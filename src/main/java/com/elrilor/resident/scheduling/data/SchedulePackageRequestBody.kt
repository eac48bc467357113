/*
 * Payload for scheduling a package delivery; only deliveryPreferenceOverride is nullable.
 */
package com.elrilor.resident.scheduling.data

import com.squareup.moshi.JsonClass

import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class SchedulePackageRequestBody(
    val deliveryDate: OffsetDateTime,
    val deliveryWindowId: Int,
    val fetchPackageId: Int,
    val deliveryPreferenceOverride: String?,
)
