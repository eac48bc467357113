/*
 * Turns PackageDetails into the PackageDetailsViewState for the package details screen, or null
 * for null input. For each DeliveryStatus, invoke picks a status label, a sub-status line, a time
 * text and the date that feeds dateText. It then adds the edit-button text, the two photo URLs and
 * the package card. Two private helpers format times with windowTimeFormatter set to the warehouse
 * zone. When the warehouse zone is null, every time they format falls back to NoValue.
 */
package com.elrilor.resident.packages.ui

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.DateDisplayStringResourceTransformer
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.ui.StringResource.Formatted
import com.elrilor.resident.core.ui.StringResource.NoValue
import com.elrilor.resident.core.ui.StringResource.Quantity
import com.elrilor.resident.core.ui.StringResource.SingleString
import com.elrilor.resident.core.ui.staticText
import com.elrilor.resident.packages.data.DeliveryPreference
import com.elrilor.resident.packages.data.DeliveryStatus
import com.elrilor.resident.packages.domain.FetchPackage
import com.elrilor.resident.packages.domain.PackageDetails
import com.elrilor.resident.packages.domain.SchedulingStatus
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class PackageDetailsToViewStateTransformer(
    private val windowTimeFormatter: DateTimeFormatter,
    private val dateDisplayTransformer: DateDisplayStringResourceTransformer
) : (PackageDetails?) -> PackageDetailsViewState? {
    override fun invoke(details: PackageDetails?): PackageDetailsViewState? {
        // A null input gives a null view state and nothing else is computed.
        if (details == null) return null
        val pkg = details.pkg

        // Every branch of the when below assigns all four locals once, and the when covers each
        // enum value, so status can be a val.
        var subStatus: StringResource
        val status: SingleString
        var statusTime: StringResource
        // oldStatusTime is passed through dateDisplayTransformer to become dateText; null leaves
        // dateText as NoValue.
        var oldStatusTime: OffsetDateTime?
        when (pkg.status) {
            DeliveryStatus.PENDING_RECEIVE -> {
                subStatus = NoValue
                status = SingleString(R.string.packageDetails_status_pendingReceive)
                statusTime = NoValue
                oldStatusTime = null
            }
            DeliveryStatus.RECEIVED -> {
                subStatus = SingleString(R.string.packageDetails_subStatus_unscheduled)
                status = SingleString(R.string.packageDetails_status_received)
                statusTime = NoValue
                oldStatusTime = null
            }
            DeliveryStatus.DELIVERY_SCHEDULED -> {
                subStatus = NoValue
                status = SingleString(R.string.packageDetails_status_scheduled)
                // Scheduled and en-route packages both show the requested window, and their date
                // comes from requestedDeliveryStartDate.
                statusTime = windowDeliveryTimeDisplay(details.warehouseTimeZone, pkg)
                oldStatusTime = pkg.requestedDeliveryStartDate
            }

            DeliveryStatus.PICKUP_REQUESTED -> {
                subStatus = details.warehouseAddress?.staticText() ?: "".staticText()
                status = SingleString(R.string.packageDetails_status_pickup)
                statusTime = NoValue
                oldStatusTime = pkg.requestedDeliveryStartDate
            }

            DeliveryStatus.BATCHED, DeliveryStatus.OUT_FOR_DELIVERY -> {
                status = SingleString(R.string.packageDetails_status_enRoute)
                subStatus =
                    if (pkg.packageDeliveryPreference == DeliveryPreference.SPECIAL_DELIVERY) {
                        SingleString(R.string.packageDetails_subStatus_enRoute_dnl)
                    } else {
                        when (details.userDeliveryPreference) {
                            DeliveryPreference.LEAVE -> SingleString(R.string.packageDetails_subStatus_enRoute_leave)
                            DeliveryPreference.DO_NOT_LEAVE -> SingleString(R.string.packageDetails_subStatus_enRoute_dnl)
                            DeliveryPreference.SPECIAL_DELIVERY -> NoValue
                            DeliveryPreference.UNKNOWN -> NoValue
                            null -> NoValue
                        }
                    }

                statusTime = windowDeliveryTimeDisplay(details.warehouseTimeZone, pkg)
                oldStatusTime = pkg.requestedDeliveryStartDate
            }

            DeliveryStatus.DELIVERED -> {
                status = SingleString(R.string.packageDetails_status_delivered)
                subStatus = NoValue
                // Delivered, attempted and returned packages take both their time text and their
                // date from lastModifiedDate.
                statusTime = lastModifiedDeliveryTimeDisplay(details.warehouseTimeZone, pkg)
                oldStatusTime = pkg.lastModifiedDate
            }
            DeliveryStatus.FAILED_FIRST_ATTEMPT -> {
                status = SingleString(R.string.packageDetails_status_attempted)
                statusTime = lastModifiedDeliveryTimeDisplay(details.warehouseTimeZone, pkg)
                // The two format arguments are the attempt time and that time plus 30 minutes,
                // both in the warehouse zone. For example, an attempt at 14:10 passes 14:10 and
                // 14:40, as formatted by windowTimeFormatter. With no zone, both arguments are
                // NoValue.
                subStatus = Formatted(
                    R.string.packageDetails_subStatus_attempted,
                    listOf(statusTime, details.warehouseTimeZone
                        ?.let { windowTimeFormatter.withZone(it) }
                        ?.let { pkg.lastModifiedDate.plusMinutes(30).format(it).staticText() }
                        ?: NoValue
                    )
                )
                oldStatusTime = pkg.lastModifiedDate
            }
            DeliveryStatus.RETURN_TO_WAREHOUSE -> {
                status = SingleString(R.string.packageDetails_status_return)
                statusTime = lastModifiedDeliveryTimeDisplay(details.warehouseTimeZone, pkg)
                subStatus = Formatted(
                    R.string.packageDetails_subStatus_return,
                    listOf(statusTime)
                )
                oldStatusTime = pkg.lastModifiedDate
            }
            DeliveryStatus.UNKNOWN -> {
                status = SingleString(R.string.packageDetails_status_unknown)
                subStatus = NoValue
                statusTime = NoValue
                oldStatusTime = null
            }
        }

        // The edit action is hidden when this package cannot be scheduled. Otherwise the group's
        // first package decides. INITIAL_SCHEDULE gives a quantity string sized by the group, so
        // three packages give Quantity(count = 3). RESCHEDULE gives the edit-group label.
        val editActionString = if (pkg.schedulingStatus == SchedulingStatus.UNAVAILABLE) NoValue else {
            when (details.packageGroup.packages.first().schedulingStatus) {
                SchedulingStatus.UNAVAILABLE -> NoValue
                SchedulingStatus.INITIAL_SCHEDULE -> Quantity(count = details.packageGroup.packages.size)
                SchedulingStatus.RESCHEDULE -> SingleString(R.string.action_editScheduledGroup)
            }
        }

        // statusTime fills the window slot and subStatus the sub-status line.
        return PackageDetailsViewState(
            dateText = oldStatusTime?.let { dateDisplayTransformer(details.warehouseTimeZone, it) } ?: NoValue,
            statusText = status,
            scheduledWindowText = statusTime,
            substatusText = subStatus,
            scheduleButtonText = editActionString,
            deliveryReceiptUrl = details.deliveryReceiptUrl?.getViewResult(),
            packageLabelPhotoUrl = details.packageLabelPhotoUrl?.getViewResult(),
            packageInfo = PackageCardViewState(
                senderName = pkg.sender,
                senderLogoUrl = pkg.senderLogoUrl,
                carrierName = pkg.carrierName,
                trackingText = pkg.carrierTracking,
                )
        )
    }

    /**
     * Formats lastModifiedDate as a time in the warehouse zone, or returns NoValue when the zone
     * is null.
     */
    private fun lastModifiedDeliveryTimeDisplay(
        id: ZoneId?,
        fp: FetchPackage
    ): StringResource {
        return id
            ?.let { windowTimeFormatter.withZone(it) } // We want the time in the context of the warehouse
            ?.let { fp.lastModifiedDate.format(it).staticText() } ?: NoValue
    }

    /**
     * Builds the delivery-window text from the requested start and end, formatted in the warehouse
     * zone. The return inside the inline let exits the whole function with NoValue when either
     * date is null. A null zone also gives NoValue.
     */
    private fun windowDeliveryTimeDisplay(id: ZoneId?, fp: FetchPackage): StringResource {
        return id?.let { windowTimeFormatter.withZone(it) } // We want the time in the context of the warehouse
            ?.let {
                Formatted(
                    R.string.packageDetails_deliveryWindow,
                    listOf(
                        fp.requestedDeliveryStartDate?.format(it) ?: return NoValue,
                        fp.requestedDeliveryEndDate?.format(it) ?: return NoValue
                    )
                )
            } ?: NoValue
    }
}
