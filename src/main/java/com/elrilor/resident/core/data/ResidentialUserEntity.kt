/*
 * Defines a Room table row for one resident user, keyed by id. It holds optional acceptance times,
 * market, building and unit ids, and the package delivery preference. It also holds the user code,
 * the warehouse address and time zone, and the building delivery policy.
 */
package com.elrilor.resident.core.data

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.elrilor.resident.packages.data.BuildingDeliveryPolicy
import com.elrilor.resident.packages.data.DeliveryPreference

import java.time.Instant

@Entity
data class ResidentialUserEntity(
    @PrimaryKey val id: Int,
    val leaveLiabilityAccepted: Instant?,
    val termsAccepted: Instant?,
    val market: Long,
    val buildingId: Long,
    val buildingUnitId: Long,
    val packageDeliveryPreference: DeliveryPreference,
    val userCode: String,
    val warehouseId: Int,
    val warehouseTimezone: String?,
    val warehouseAddressLine1: String,
    val warehouseAddressCity: String,
    val warehouseAddressState: String,
    val warehouseAddressPostalCode: String,
    val buildingPackageDeliveryPolicy: BuildingDeliveryPolicy?
)
