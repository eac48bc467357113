package com.elrilor.resident.scheduling.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.elrilor.resident.core.ui.FetchRoundTopCard
import com.elrilor.resident.core.ui.ViewResult
import com.elrilor.resident.packages.data.DeliveryOption
import kotlinx.coroutines.staticText

@Composable
internal fun DeliverySchedulingLambda3() {
    // Fixed sample options with no-op callbacks: tapping an option never changes which one is
    // selected.
    FetchRoundTopCard(backgroundColor = MaterialTheme.colors.surface) {
        // Exactly one entry is selected (the second). Only the last carries an address; the others
        // pass null. All four use the same pickup option.
        val deliveryOptions = listOf(
            SingleDeliveryOptionViewState(
                timeWindowMessage = "12:00-2:00PM".staticText(),
                address = null,
                isSelected = false,
                deliveryOption = DeliveryOption.WarehousePickup,
            ),
            SingleDeliveryOptionViewState(
                timeWindowMessage = "2:00-4:00PM".staticText(),
                address = null,
                isSelected = true,
                deliveryOption = DeliveryOption.WarehousePickup,
            ),
            SingleDeliveryOptionViewState(
                timeWindowMessage = "4:00-6:00PM".staticText(),
                address = null,
                isSelected = false,
                deliveryOption = DeliveryOption.WarehousePickup,
            ),
            SingleDeliveryOptionViewState(
                timeWindowMessage = "Facility Pickup".staticText(),
                address = "1234 Some Rd. Ste #100, Austin, TX, 78705",
                isSelected = false,
                deliveryOption = DeliveryOption.WarehousePickup,
            ),
        )
        // InProgress is wrapped in Success, so this shows the option list, not a loading or error
        // state.
        DeliverySchedulingContent(
            viewResult = ViewResult.Success(
                DeliverySchedulingViewState.InProgress(
                    deliveryDay = "Today".staticText(),
                    deliveryOptions = deliveryOptions,
                ),
            ),
            onEditClick = {},
            onRefresh = {},
            onLoadMore = {},
            onScheduleChangeSuccessfullyDismiss = {},
            onLeaveAtDoorSubmitted = { _, _ -> },
            onDeliveryOptionSelected = {},
            onLeaveAtDoorCheckChange = {},
            onWaiverSubmitted = {},
        )
    }
}
