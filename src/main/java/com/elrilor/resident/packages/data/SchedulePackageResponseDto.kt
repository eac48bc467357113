/*
 * Holds a scheduling result with package and delivery window ids, plus an optional date, note and
 * preference override, read via a generated Moshi adapter.
 */
package com.elrilor.resident.packages.data

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
class SchedulePackageResponseDto(
    val fetchPackageId: Int,
    val deliveryWindowId: Int,
    val deliveryDate: OffsetDateTime?,
    val deliveryNote: String?,
    val deliveryPreferenceOverride: String?
)
