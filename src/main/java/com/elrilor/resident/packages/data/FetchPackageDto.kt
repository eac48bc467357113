/*
 * Holds one package record: its carrier, tracking, dates, sender, delivery preference, status,
 * window id and type, read from JSON by a Moshi adapter requested through @JsonClass. The fields
 * packageDeliveryPreference, status and fetchPackageType carry @JsonFallback.
 */
package com.elrilor.resident.packages.data

import com.elrilor.resident.core.data.jsonadapters.JsonFallback
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Fields with nullable types may be null or absent in the JSON, while non-null fields such as
 * carrier and createdDate must be present.
 */
@JsonClass(generateAdapter = true)
data class FetchPackageDto(
        val carrier: Int,
        val carrierName: String,
        val carrierTracking: String?,
        val carrierTrackingUrl: String?,
        val createdDate: OffsetDateTime,
        val fetchPackageId: Int,
        val lastModifiedDate: OffsetDateTime,
        val notes: DeliveryNotes?,
        @JsonFallback val packageDeliveryPreference: DeliveryPreference,
        val requestedDeliveryEndDate: OffsetDateTime?,
        val requestedDeliveryStartDate: OffsetDateTime?,
        val sender: String?,
        val senderLogoUrl: String?,
        @JsonFallback val status: DeliveryStatus,
        val deliveryWindowId: Int?,
        @JsonFallback val fetchPackageType: PackageType?
)
