/*
 * Pairs a treat bundle URL with the start and end instants of its availability.
 */
package com.elrilor.resident.treats.domain

import java.time.Instant

data class TreatMeta(
    val treatBundleUrl: String,
    val startDate: Instant,
    val endDate: Instant
)
