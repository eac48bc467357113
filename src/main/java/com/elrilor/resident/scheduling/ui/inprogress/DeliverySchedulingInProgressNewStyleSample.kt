/*
 * Draws the new-style in-progress layout from a fixed, hand-built InProgress state with three
 * options and no-op callbacks, so it can be shown without real scheduling data.
 */
package com.elrilor.resident.scheduling.ui.inprogress

import androidx.compose.runtime.Composable
import com.elrilor.resident.core.ui.staticText
import com.elrilor.resident.packages.data.DeliveryOption
import com.elrilor.resident.scheduling.ui.DeliverySchedulingViewState
import com.elrilor.resident.scheduling.ui.SingleDeliveryOptionViewState

@Composable
fun DeliverySchedulingInProgressNewStyleSample() {
    // The second option is the only one with isSelected true, and the third is the only one with
    // additionalInfo, so the sample shows both the selected case and the extra-info case; the
    // empty lambdas mean clicks and date picks do nothing.
    DeliverySchedulingInProgressNewStyle(
        state = DeliverySchedulingViewState.InProgress(
            date = staticText("Today"),
            listOf(
                SingleDeliveryOptionViewState(
                    displayName = staticText("12:00-2:00PM"),
                    additionalInfo = null,
                    isSelected = false,
                    itemReference = DeliveryOption.WarehousePickup
                ),
                SingleDeliveryOptionViewState(
                    displayName = staticText("2:00-4:00PM"),
                    additionalInfo = null,
                    isSelected = true,
                    itemReference = DeliveryOption.WarehousePickup
                ),
                SingleDeliveryOptionViewState(
                    displayName = staticText("Pick Up"),
                    additionalInfo = "1234 Some Rd. Ste #100, Austin, TX, 78705",
                    isSelected = false,
                    itemReference = DeliveryOption.WarehousePickup
                )
            )
        ),
        onClickOption = { },
        onClickSubmit = { },
        onClickConfirmCancel = { },
        onDateSelected = { }
    )
}
