/*
 * Pairs the user's delivery preference with the building's delivery policy as one value.
 */
package com.elrilor.resident.core.domain

import com.elrilor.resident.packages.data.BuildingDeliveryPolicy
import com.elrilor.resident.packages.data.DeliveryPreference

data class UserAndBuildingDeliveryInfo(
    val deliveryPreference: DeliveryPreference,
    val deliveryPolicy: BuildingDeliveryPolicy
)
