/*
 * Renders the delivery scheduling content in the LeaveAtDoorSelectionNeeded state with useNewStyle
 * set to true, wrapped in ViewResult.Success and placed on a FetchRoundTopCard using the theme's
 * surface color. All callbacks are empty lambdas, including the two-argument
 * onLeaveAtDoorSelections, so no input changes anything.
 */
package com.elrilor.resident.scheduling.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.elrilor.resident.core.ui.FetchRoundTopCard
import com.elrilor.resident.core.ui.ViewResult

@Composable
internal fun DeliverySchedulingLambda5() {
    FetchRoundTopCard(backgroundColor = MaterialTheme.colors.surface) {
        DeliverySchedulingContent(
            state = ViewResult.Success(
                DeliverySchedulingViewState.LeaveAtDoorSelectionNeeded(
                    useNewStyle = true,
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
