/*
 * Holds one resident's account record as parsed from JSON and turns it into the domain
 * ResidentialUser by a field-for-field copy. Every property must be present except the two
 * acceptance timestamps, the warehouse time zone and the building delivery policy, which may be
 * absent or null.
 */
package com.elrilor.resident.core.data

import com.elrilor.resident.core.domain.ResidentialUser
import com.elrilor.resident.packages.data.BuildingDeliveryPolicy
import com.elrilor.resident.packages.data.DeliveryPreference
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * With generateAdapter set, Moshi looks for the class ResidentialUserDtoJsonAdapter in this
 * package rather than reading the constructor by reflection, so adding or renaming a property
 * means editing that adapter as well.
 */
@JsonClass(generateAdapter = true)
data class ResidentialUserDto(
    val residentialUserId: Int,
    val leaveLiabilityAccepted: OffsetDateTime?,
    val termsAccepted: OffsetDateTime?,
    val market: Long,
    val buildingId: Long,
    val buildingUnitId: Long,
    val packageDeliveryPreference: DeliveryPreference,
    val userCode: String,
    val warehouseId: Int,
    val warehouseTimezone: ZoneId?,
    val warehouseAddressLine1: String,
    val warehouseAddressCity: String,
    val warehouseAddressState: String,
    val warehouseAddressPostalCode: String,
    val buildingPackageDeliveryPolicy: BuildingDeliveryPolicy?
) {
    /**
     * Passes each value through unchanged, nulls included; nothing is converted or checked here.
     */
    fun toDomain(): ResidentialUser = ResidentialUser(
        residentialUserId = residentialUserId,
        leaveLiabilityAccepted = leaveLiabilityAccepted,
        termsAccepted = termsAccepted,
        market = market,
        buildingId = buildingId,
        buildingUnitId = buildingUnitId,
        packageDeliveryPreference = packageDeliveryPreference,
        userCode = userCode,
        warehouseId = warehouseId,
        warehouseTimezone = warehouseTimezone,
        warehouseAddressLine1 = warehouseAddressLine1,
        warehouseAddressCity = warehouseAddressCity,
        warehouseAddressState = warehouseAddressState,
        warehouseAddressPostalCode = warehouseAddressPostalCode,
        buildingPackageDeliveryPolicy = buildingPackageDeliveryPolicy
    )
}
