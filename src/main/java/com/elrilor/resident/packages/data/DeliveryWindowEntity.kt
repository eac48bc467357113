/*
 * Window keyed by a string unique id and a date instant; the numeric id and all three times may be
 * null.
 */
package com.elrilor.resident.packages.data

import java.time.Instant

data class DeliveryWindowEntity(
    val date: Instant,
    val deliveryWindowUniqueId: String,
    val deliveryWindowId: Int?,
    val endTime: Instant?,
    val startTime: Instant?,
    val cutOffTime: Instant?
)
