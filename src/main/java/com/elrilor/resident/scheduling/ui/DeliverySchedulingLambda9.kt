/*
 * Renders the delivery scheduling content in its Completed state, wrapped in ViewResult.Success on
 * a FetchRoundTopCard with the theme's surface color. The state carries the scheduled-indicator
 * drawable plus literal texts for the message, date, window and signature choice, and every
 * callback is an empty lambda.
 */
package com.elrilor.resident.scheduling.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchRoundTopCard
import com.elrilor.resident.core.ui.ViewResult
import com.elrilor.resident.core.ui.staticText

@Composable
internal fun DeliverySchedulingLambda9() {
    FetchRoundTopCard(backgroundColor = MaterialTheme.colors.surface) {
        // Unlike the other states shown, Completed takes a drawable resource id from R for its
        // icon, not text.
        DeliverySchedulingContent(
            state = ViewResult.Success(
                DeliverySchedulingViewState.Completed(
                    confirmationIconRes = R.drawable.ic_scheduled_indicator,
                    confirmationMessage = "Scheduled".staticText(),
                    dateDisplay = "Tomorrow".staticText(),
                    windowDisplay = "8:00-10:00PM".staticText(),
                    signatureSelection = "Signature Required".staticText(),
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
