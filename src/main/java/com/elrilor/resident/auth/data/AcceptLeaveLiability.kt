package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonClass

import java.time.OffsetDateTime

/**
 * The PATCH users/residential body that records when the leave-at-door waiver was accepted.
 */
@JsonClass(generateAdapter = true)
data class AcceptLeaveLiability(
    val leaveLiabilityAccepted: OffsetDateTime
)
