package com.elrilor.resident.scheduling.ui.leaveatdoor

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import com.elrilor.resident.scheduling.ui.DeliverySchedulingViewState

/**
 * Shared composable lambdas for the new-style leave-at-door waiver.
 */
object ComposableSingletonsDeliverySchedulingLeaveAtDoorWaiverNewStyleKt {

    // Close icon without a content description.
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = null)
    }

    // New-style waiver with sample text and no-op actions.
    @JvmField
    var lambda_2: @Composable () -> Unit = {
        DeliverySchedulingLeaveAtDoorWaiverNewStyle(
            state = DeliverySchedulingViewState.LeaveAtDoorWaiver(
                true,
                "Lorum ipsum dolor sit amor et set cibumque valorque taciunt. " +
                        "Ad vera nec semper amabat sed dona pacem ad nos qui crescimus\n" +
                        "Lorum ipsum dolor sit amor et set cibumque valorque taciunt. Ad vera nec semper amabat sed dona pacem ad nos qui crescimus\n" +
                        "Lorum ipsum dolor sit amor et set cibumque valorque taciunt. ",
            ),
            agree = {},
            decline = {},
        )
    }
}
