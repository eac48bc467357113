/*
 * Unwraps a ViewResult and, only when it holds the InProgress variant, passes that state and all
 * four callbacks unchanged to one of two layout composables.
 */
package com.elrilor.resident.scheduling.ui.inprogress

import androidx.compose.runtime.Composable
import com.elrilor.resident.core.ui.ViewResult
import com.elrilor.resident.packages.data.DeliveryOption
import com.elrilor.resident.scheduling.ui.DeliverySchedulingViewState

@Composable
internal fun DeliverySchedulingInProgress(
    outerState: ViewResult<DeliverySchedulingViewState>,
    onClickOption: (option: DeliveryOption) -> Unit,
    onClickSubmit: () -> Unit,
    onClickConfirmCancel: () -> Unit,
    onDateSelected: (Long) -> Unit,
) {
    // If data() is not an InProgress state, the safe cast gives null and the early return means
    // nothing is drawn.
    val viewState = outerState.data() as? DeliverySchedulingViewState.InProgress ?: return

    // The view state decides which layout style is shown
    when (viewState.useNewStyle) {
        // Both branches receive the same state and callbacks, so only the composable that is
        // called differs.
        true -> DeliverySchedulingInProgressNewStyle(
            state = viewState,
            onClickOption = onClickOption,
            onClickSubmit = onClickSubmit,
            onClickConfirmCancel = onClickConfirmCancel,
            onDateSelected = onDateSelected
        )
        false -> DeliverySchedulingInProgressOldStyle(
            state = viewState,
            onClickOption = onClickOption,
            onClickSubmit = onClickSubmit,
            onClickConfirmCancel = onClickConfirmCancel,
            onDateSelected = onDateSelected
        )
    }

}
