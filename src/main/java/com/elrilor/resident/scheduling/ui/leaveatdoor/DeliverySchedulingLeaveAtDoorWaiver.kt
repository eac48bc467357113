package com.elrilor.resident.scheduling.ui.leaveatdoor

import androidx.compose.runtime.Composable
import com.elrilor.resident.scheduling.ui.DeliverySchedulingViewState

/**
 * Define the leave-at-door waiver of the delivery scheduling screen.
 *
 * This composable delegates to one of two additional composables,
 * based on the state's style.
 */

@Composable
fun DeliverySchedulingLeaveAtDoorWaiver(
    state: DeliverySchedulingViewState.LeaveAtDoorWaiver,
    agree: () -> Unit,
    decline: () -> Unit,
) {
    // Only the layout depends on useNewStyle; both branches get the same state and callbacks, so
    // agree and decline behave the same in either style.
    if (state.useNewStyle) {
        DeliverySchedulingLeaveAtDoorWaiverNewStyle(
            state = state,
            agree = agree,
            decline = decline,
        )
    } else {
        DeliverySchedulingLeaveAtDoorWaiverOldStyle(
            state = state,
            agree = agree,
            decline = decline,
        )
    }
}
