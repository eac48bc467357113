/*
 * Data for the package details screen: text resources, a package card state, and optional receipt
 * and label photo URL results.
 */
package com.elrilor.resident.packages.ui

import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.ui.ViewResult

data class PackageDetailsViewState(
    val dateText: StringResource,
    val statusText: StringResource,
    val scheduledWindowText: StringResource,
    val substatusText: StringResource,
    val packageInfo: PackageCardViewState,
    val scheduleButtonText: StringResource,
    val deliveryReceiptUrl: ViewResult<String?>?,
    val packageLabelPhotoUrl: ViewResult<String?>?,
) {
    /**
     * Computed in the constructor, so copy() recomputes it, but it is left out of equals and
     * toString because it sits outside the primary constructor.
     */
    val showScheduleButton = scheduleButtonText != StringResource.NoValue
}
