/*
 * Carries the JSON sent to update a resident user. buildingUnitId and packageDeliveryPreference
 * must be given, while the other fields default to null when left unset.
 */
package com.elrilor.resident.core.data

import com.elrilor.resident.packages.data.DeliveryPreference
import com.squareup.moshi.JsonClass

import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class UpdateResidentialUserBody(
    val leaveLiabilityAccepted: OffsetDateTime? = null,
    val termsAccepted: OffsetDateTime? = null,
    val market: Long? = null,
    val buildingId: Long? = null,
    val buildingUnitId: Long,
    val packageDeliveryPreference: DeliveryPreference
)
