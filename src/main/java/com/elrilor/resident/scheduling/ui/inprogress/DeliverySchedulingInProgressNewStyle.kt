/*
 * Renders the in-progress delivery scheduling screen from a DeliverySchedulingViewState.InProgress
 * and passes every user action out through the caller's lambdas, so it holds no scheduling logic
 * of its own. Two local flags decide whether a cancel confirmation dialog or a date picker is
 * drawn over the main column. The column shows the selected date (tapping it opens the picker),
 * then either a list of option rows or an empty message, a submit button and an optional cancel
 * link. Selection is read only from the state, so a tapped option appears checked only once the
 * caller supplies a new state.
 */
package com.elrilor.resident.scheduling.ui.inprogress

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.Blue900
import com.elrilor.resident.core.ui.FetchCheckbox
import com.elrilor.resident.core.ui.FetchDatePicker
import com.elrilor.resident.core.ui.FetchTwoButtonDialog
import com.elrilor.resident.core.ui.Gray700
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.ui.composableTextSafe
import com.elrilor.resident.packages.data.DeliveryOption
import com.elrilor.resident.scheduling.ui.DeliverySchedulingViewState
import com.elrilor.resident.scheduling.ui.SingleDeliveryOptionViewState

@Composable
fun DeliverySchedulingInProgressNewStyle(
    state: DeliverySchedulingViewState.InProgress,
    onClickOption: (DeliveryOption) -> Unit,
    onClickSubmit: () -> Unit,
    onClickConfirmCancel: () -> Unit,
    onDateSelected: (Long) -> Unit,
) {
    // Kept with remember, so the flag survives recomposition but not recreation of the
    // composition; the dialog is drawn only while it is true.
    var cancelDialogShown: Boolean by remember { mutableStateOf(false) }
    if (cancelDialogShown) {
        // A null cancellationText falls back to StringResource.NoValue. The cancel action sits on
        // the negative button and calls onClickConfirmCancel; this call supplies no
        // positive-button handler.
        FetchTwoButtonDialog(
            onDismissRequest = { cancelDialogShown = false },
            title = stringResource(id = R.string.deliveryScheduling_action_cancelDelivery),
            text = composableTextSafe(state.cancellationText ?: StringResource.NoValue),
            negativeButtonText = stringResource(id = R.string.deliveryScheduling_action_cancelDelivery),
            positiveButtonText = stringResource(id = R.string.generic_action_decline),
            onNegativeButtonClick = onClickConfirmCancel,
        )
    }

    var datePickerShown: Boolean by remember { mutableStateOf(false) }
    if (datePickerShown) {
        // On submit the flag is cleared before the chosen Long is forwarded, so the picker closes
        // in the same step whatever the caller does with the date.
        FetchDatePicker(
            initialDate = state.datePickerFirst,
            latestDate = state.datePickerLast,
            validDates = state.validDates,
            screenTitleResId = R.string.deliveryScheduling_futureDelivery_calendarTitle,
            onDismiss = { datePickerShown = false },
            onSubmitClick = {
                datePickerShown = false
                onDateSelected(it)
            }
        )
    }

    Column(
        Modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(24.dp))
        Text(
            stringResource(id = R.string.deliveryScheduling_windowSelectTitle),
            Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold, color = Blue900),
        )
        // The whole date row, text and arrow, is the tap target that opens the picker.
        Row(
            Modifier.align(Alignment.CenterHorizontally)
                .padding(top = 8.dp)
                .clickable { datePickerShown = true },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = composableTextSafe(state.selectedDate),
                style = MaterialTheme.typography.body1.copy(
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = Gray700,
                )
            )
            // The empty content description leaves the arrow without its own spoken label.
            Icon(painterResource(id = R.drawable.ic_arrow_right_24_black), "")
        }
        Spacer(Modifier.height(16.dp))

        // Each option is followed by a divider and one more is drawn above the list, so n options
        // give n+1 dividers (3 options → 4 lines).
        if (state.availableOptions.isNotEmpty()) {
            Divider()
            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                state.availableOptions
                    .forEach {
                        // The row's click is mapped to that option's itemReference, so the caller
                        // receives the DeliveryOption rather than the view state.
                        SingleDeliveryOptionItem(it, onClick = { onClickOption(it.itemReference) })
                        Divider()
                    }
            }
        } else {
            // With no options, the message sits in a box at least 400dp tall.
            Box(Modifier.heightIn(min = 400.dp), contentAlignment = Alignment.TopStart) {
                Text(
                    text = stringResource(id = R.string.deliveryScheduling_availableWindows_emptyText),
                    Modifier.align(Alignment.Center).padding(horizontal = 24.dp),
                    style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold)
                )
            }
        }

        Spacer(Modifier.height(36.dp))

        // Enabled only when some option has isSelected set; with an empty list, any returns false,
        // so the button stays disabled.
        val submitButtonEnabled = state.availableOptions.any { it.isSelected }

        PillButton(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.75f)
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.deliveryScheduling_leaveAtDoor_submitButton),
            onClick = onClickSubmit,
            enabled = submitButtonEnabled,
        )

        // The cancel link only opens the confirmation dialog; the actual cancel runs from the
        // dialog's negative button.
        if (state.showCancelButton) {
            Spacer(Modifier.height(12.dp))
            TextButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = { cancelDialogShown = true },
            ) {
                CancelDeliveryTextNewStyle()
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Draws one selectable option row; both the row's click and the checkbox call the same onClick, so
 * a tap anywhere on the row goes to the caller, while the checkmark reflects only
 * state.isSelected.
 */
@Composable
fun SingleDeliveryOptionItem(
    state: SingleDeliveryOptionViewState,
    onClick: () -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth(fraction = 1.0f)
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        FetchCheckbox(
            value = state.isSelected,
            modifier = Modifier.padding(end = 12.dp),
            onCheckedChange = onClick,
        )
        Text(
            text = composableTextSafe(state.displayName),
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.SemiBold)
        )
        // This 4dp gap is added even when no additional info follows it.
        Spacer(Modifier.width(4.dp))
        // additionalInfo is optional; when it is null, only the bold display name is shown.
        if (state.additionalInfo != null) {
            Text(
                text = state.additionalInfo,
                style = MaterialTheme.typography.body1,
                color = Gray700,
            )
        }
    }
}
