/*
 * Pairs a delivery option with its display name, optional extra text and selection flag.
 */
package com.elrilor.resident.scheduling.ui

import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.packages.data.DeliveryOption

data class SingleDeliveryOptionViewState(
    val displayName: StringResource,
    val additionalInfo: String?,
    val isSelected: Boolean,
    val itemReference: DeliveryOption
)
