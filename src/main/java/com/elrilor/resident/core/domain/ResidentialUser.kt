/*
 * Holds one resident's account, building, delivery preference and warehouse details as an
 * immutable value, and builds warehouse address strings from the stored parts.
 */
package com.elrilor.resident.core.domain

import com.elrilor.resident.packages.data.BuildingDeliveryPolicy
import com.elrilor.resident.packages.data.DeliveryPreference
import java.time.OffsetDateTime
import java.time.ZoneId

data class ResidentialUser(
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
     * Recomputed from city, state and postal code on every read; it is not a constructor property,
     * so equals, hashCode and copy ignore it.
     */
    val warehouseAddressLine2: String
        get() = "$warehouseAddressCity, $warehouseAddressState $warehouseAddressPostalCode"
    val warehouseAddressFull: String
        get() = "$warehouseAddressLine1, $warehouseAddressLine2"
}
