/*
 * Room result that pairs a FetchPackage row with the DeliveryWindowEntity having the same
 * deliveryWindowUniqueId, or with null if none matches.
 */
package com.elrilor.resident.packages.data

import androidx.room.Embedded
import androidx.room.Relation

data class FetchPackageWithDeliveryWindowEntity(
    @Embedded
    val fetchPackage: FetchPackageEntity,
    @Relation(
        parentColumn = "deliveryWindowUniqueId",
        entityColumn = "deliveryWindowUniqueId",
    )
    val deliveryWindow: DeliveryWindowEntity?
)
