/*
 * Maps warehouse DTOs and stored package-with-window entities to domain models. Package mapping
 * turns each stored instant into a UTC OffsetDateTime. It keeps a delivery window only when all
 * four of its fields are present, and logs an error when a linked window is incomplete. It then
 * derives a SchedulingStatus from the package status and the window's cut-off time.
 */
package com.elrilor.resident.core.domain

import com.elrilor.resident.packages.data.DeliveryNotes
import com.elrilor.resident.packages.data.DeliveryWindow
import com.elrilor.resident.packages.data.FetchPackageWithDeliveryWindowEntity
import com.elrilor.resident.packages.domain.FetchPackage
import com.elrilor.resident.packages.domain.SchedulingStatus
import com.elrilor.resident.warehouse_pickup.data.WarehouseDTO
import com.elrilor.resident.warehouse_pickup.domain.Coordinates
import com.elrilor.resident.warehouse_pickup.domain.Warehouse
import com.elrilor.resident.warehouse_pickup.domain.WarehouseHours
import com.elrilor.resident.warehouse_pickup.domain.WarehouseId

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset

import timber.log.Timber

internal object ObjectMapper {
    /**
     * Missing fields get fallbacks instead of failing. Strings become "", timezone becomes the
     * device zone, hours become an empty list and coordinates become 0.0, 0.0.
     */
    fun warehouseDtoToDomain(warehouseDTO: WarehouseDTO): Warehouse {
        return Warehouse(
            WarehouseId(warehouseDTO.warehouseId),
            warehouseDTO.name ?: "",
            warehouseDTO.timezone ?: ZoneId.systemDefault(),
            warehouseDTO.addressLine1 ?: "",
            warehouseDTO.city ?: "",
            warehouseDTO.state ?: "",
            warehouseDTO.postalCode ?: "",
            warehouseDTO.country ?: "",
            warehouseDTO.hours?.map {
                // Both bounds are needed for Open. An entry with open set but close missing
                // becomes Closed, and its date and message are kept.
                if (it.open != null && it.close != null) {
                    WarehouseHours.Open(it.open, it.close, it.date, it.message)
                } else {
                    WarehouseHours.Closed(it.date, it.message)
                }
            } ?: listOf(),
            Coordinates(warehouseDTO.coordinates?.center?.lat ?: 0.0, warehouseDTO.coordinates?.center?.lng ?: 0.0)
        )
    }

   /**
    * A null entity gives null. Any other entity always gives a FetchPackage, even when its window
    * is missing or incomplete, and in that case window stays null.
    */
   fun packageEntityToDomain(fetchPackageWithWindow: FetchPackageWithDeliveryWindowEntity?): FetchPackage? {
       if (fetchPackageWithWindow == null) {
           return null
       } else {
           val fetchPackage = fetchPackageWithWindow.fetchPackage
           var window: DeliveryWindow? = null
           val entityWindow = fetchPackageWithWindow.deliveryWindow
           if (entityWindow != null) {
               // Each timestamp is pinned to offset +00:00 whatever the device zone is, so the
               // same entity maps to the same values on every device.
               val endTime = entityWindow.endTime?.atOffset(ZoneOffset.UTC)
               val startTime = entityWindow.startTime?.atOffset(ZoneOffset.UTC)
               val deliveryWindowId = entityWindow.deliveryWindowId
               val cutOffTime = entityWindow.cutOffTime?.atOffset(ZoneOffset.UTC)
               // All four fields must be non-null. A window with start, end and id but no
               // cutOffTime is dropped instead of being built partly.
               if (endTime != null && startTime != null && deliveryWindowId != null && cutOffTime != null) {
                   window = DeliveryWindow(
                       endTime,
                       startTime,
                       deliveryWindowId,
                       cutOffTime
                   )
               }
               // This runs only when the entity had a window that turned out incomplete. If
               // FirebaseLoggingTree is planted, the two INFO lines go to the Crashlytics log and
               // the exception is recorded as non-fatal.
               if (window == null) {
                   Timber.i("Package ${fetchPackage.fetchPackageId} with missing window data has a delivery date ${fetchPackage.requestedDeliveryStartDate?.epochSecond}")
                   Timber.i("Package ${fetchPackage.fetchPackageId} with missing window data last modified date ${fetchPackage.lastModifiedDate.epochSecond}")
                   Timber.e(IllegalStateException("Package ${fetchPackage.fetchPackageId} had an associated window with missing data"))

               }
           } else {
               window = null
           }
               return FetchPackage(
                   fetchPackage.carrier,
                   fetchPackage.carrierName,
                   fetchPackage.carrierTracking,
                   fetchPackage.carrierTrackingUrl,
                   fetchPackage.createdDate.atOffset(ZoneOffset.UTC),
                   fetchPackage.fetchPackageId,
                   fetchPackage.notes?.run {
                       // Runs only when the entity has notes; the run block's receiver supplies
                       // residentDelivery and residentUser.
                       DeliveryNotes(
                           residentDelivery,
                           residentUser
                       )
                   },
                   fetchPackage.lastModifiedDate.atOffset(ZoneOffset.UTC),
                   fetchPackage.packageDeliveryPreference,
                   fetchPackage.requestedDeliveryEndDate?.atOffset(ZoneOffset.UTC),
                   fetchPackage.requestedDeliveryStartDate?.atOffset(ZoneOffset.UTC),
                   fetchPackage.sender,
                   fetchPackage.senderLogoUrl,
                   fetchPackage.status,
                   window,
                   fetchPackage.fetchPackageType,
                   // Scheduling status derived from the status and, for scheduled packages, the cut-off time.
                   // Delivered packages, like every other status, offer no scheduling.
                   when (fetchPackage.status) {
                       // A received package may get its first schedule whether or not it has a
                       // window.
                       com.elrilor.resident.packages.data.DeliveryStatus.RECEIVED -> SchedulingStatus.INITIAL_SCHEDULE
                       com.elrilor.resident.packages.data.DeliveryStatus.DELIVERY_SCHEDULED,
                       com.elrilor.resident.packages.data.DeliveryStatus.PICKUP_REQUESTED -> {
                           // This depends on the current time, so the same entity can map
                           // differently later. With a cut-off one hour ahead it is RESCHEDULE; once
                           // it passes it is UNAVAILABLE. A scheduled package with no window also
                           // gives UNAVAILABLE.
                           when (window?.cutOffTime?.isAfter(OffsetDateTime.now())) {
                               // isAfter is strict, so a cut-off equal to the current instant
                               // already counts as passed. Both false and null fall through to
                               // else.
                               true -> SchedulingStatus.RESCHEDULE
                               else -> SchedulingStatus.UNAVAILABLE
                           }
                       }
                       else -> SchedulingStatus.UNAVAILABLE
                   }
               )
       }
   }
    }
