/*
 * Renders the delivery scheduling content in its in-progress state inside a FetchRoundTopCard,
 * using a hard-coded list of four delivery options with the second one marked selected. The state
 * is wrapped in ViewResult.Success, so the content gets a loaded result rather than a loading or
 * error one. Every callback is an empty lambda, so taps, submissions and date picks change
 * nothing.
 */
package com.elrilor.resident.scheduling.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.elrilor.resident.core.ui.FetchRoundTopCard
import com.elrilor.resident.core.ui.ViewResult
import com.elrilor.resident.packages.data.DeliveryOption
import com.elrilor.resident.core.ui.staticText

@Composable
internal fun DeliverySchedulingLambda3() {
    // The card background follows the current MaterialTheme surface color, so it changes with the
    // active theme.
    FetchRoundTopCard(backgroundColor = MaterialTheme.colors.surface) {
        // Each option points at DeliveryOption.WarehousePickup whatever its label says. Only the
        // last option carries additionalInfo, and exactly one option has isSelected set to true.
        val deliveryOptions = listOf(
            SingleDeliveryOptionViewState(
                displayName = "12:00-2:00PM".staticText(),
                additionalInfo = null,
                isSelected = false,
                itemReference = DeliveryOption.WarehousePickup,
            ),
            SingleDeliveryOptionViewState(
                displayName = "2:00-4:00PM".staticText(),
                additionalInfo = null,
                isSelected = true,
                itemReference = DeliveryOption.WarehousePickup,
            ),
            SingleDeliveryOptionViewState(
                displayName = "4:00-6:00PM".staticText(),
                additionalInfo = null,
                isSelected = false,
                itemReference = DeliveryOption.WarehousePickup,
            ),
            SingleDeliveryOptionViewState(
                displayName = "Facility Pickup".staticText(),
                additionalInfo = "1234 Some Rd. Ste #100, Austin, TX, 78705",
                isSelected = false,
                itemReference = DeliveryOption.WarehousePickup,
            ),
        )
        DeliverySchedulingContent(
            state = ViewResult.Success(
                DeliverySchedulingViewState.InProgress(
                    date = "Today".staticText(),
                    deliveryOptions = deliveryOptions,
                ),
            ),
            onClickOption = {},
            onClickSubmit = {},
            onClickConfirmCancel = {},
            onClickDone = {},
            onDateSelected = {},
            onLeaveAtDoorSelections = { _, _ -> },
            onLeaveAtDoorWaiverAgreement = {},
            onAtHomeWaiverAgreement = {},
        )
    }
}
