/*
 * A DeliveryOption variant: an identified time window with offset-aware start, end and cut-off
 * times.
 */
package com.elrilor.resident.packages.data

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class DeliveryWindow(
    val endTime: OffsetDateTime,
    val startTime: OffsetDateTime,
    val deliveryWindowId: Int,
    val cutOffTime: OffsetDateTime,
): DeliveryOption()
