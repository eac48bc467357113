/*
 * Room row for a fetched package in the FetchPackage table. Dates are held as Instant, and it adds
 * primaryDate and deliveryWindowUniqueId, which the JSON DTO does not have.
 */
package com.elrilor.resident.packages.data

import androidx.room.Embedded
import androidx.room.Entity
import java.time.Instant

/**
 * fetchPackageId is the only primary-key column, so no two rows share an id. The columns of notes
 * are stored with the prefix deliveryNotes_, and Room reads notes as null when all of those
 * columns are null.
 */
@Entity(
    tableName = "FetchPackage",
    primaryKeys = ["fetchPackageId"],
)
data class FetchPackageEntity(
    val carrier: Int,
    val carrierName: String,
    val carrierTracking: String?,
    val carrierTrackingUrl: String?,
    val createdDate: Instant,
    val primaryDate: Instant,
    val fetchPackageId: Int,
    @Embedded(prefix = "deliveryNotes_")
    val notes: DeliveryNoteEntity?,
    val lastModifiedDate: Instant,
    val packageDeliveryPreference: DeliveryPreference,
    val requestedDeliveryEndDate: Instant?,
    val requestedDeliveryStartDate: Instant?,
    val sender: String?,
    val senderLogoUrl: String?,
    val status: DeliveryStatus,
    val deliveryWindowUniqueId: String?,
    val deliveryWindowId: Int?,
    val fetchPackageType: PackageType?,
)
