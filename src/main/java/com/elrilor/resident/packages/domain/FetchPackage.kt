/*
 * Holds one package's carrier, tracking, sender, timestamp, delivery and scheduling details as an
 * immutable value whose equality and copying cover every field.
 */
package com.elrilor.resident.packages.domain

import com.elrilor.resident.packages.data.DeliveryNotes
import com.elrilor.resident.packages.data.DeliveryPreference
import com.elrilor.resident.packages.data.DeliveryStatus
import com.elrilor.resident.packages.data.DeliveryWindow
import com.elrilor.resident.packages.data.PackageType
import java.time.OffsetDateTime

/**
 * Tracking data, notes, sender and logo, delivery window, package type and requested dates may be
 * null, while carrier, package id, timestamps, preference and both statuses are always set.
 */
data class FetchPackage(
    val carrier: Int,
    val carrierName: String,
    val carrierTracking: String?,
    val carrierTrackingUrl: String?,
    val createdDate: OffsetDateTime,
    val fetchPackageId: Int,
    val notes: DeliveryNotes?,
    val lastModifiedDate: OffsetDateTime,
    val packageDeliveryPreference: DeliveryPreference,
    val requestedDeliveryEndDate: OffsetDateTime?,
    val requestedDeliveryStartDate: OffsetDateTime?,
    val sender: String?,
    val senderLogoUrl: String?,
    val status: DeliveryStatus,
    val deliveryWindow: DeliveryWindow?,
    val fetchPackageType: PackageType?,
    val schedulingStatus: SchedulingStatus,
)
