/*
 * Draws the delivery scheduling screen while scheduling is in progress: a title, a tappable date
 * row that opens a date picker, a radio list of delivery options or an empty message, a submit
 * button and an optional cancel button. Only two local flags live here, one for the cancel dialog
 * and one for the date picker. Every other value is read from the InProgress state, and each user
 * action is passed to a callback instead of changing that state here.
 * SingleDeliveryOptionItemOldStyle draws one option row and is called once for each available
 * option.
 */
package com.elrilor.resident.scheduling.ui.inprogress

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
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
import com.elrilor.resident.core.ui.FetchDatePicker
import com.elrilor.resident.core.ui.FetchTwoButtonDialog
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.core.ui.StringResource
import com.elrilor.resident.core.ui.composableTextSafe
import com.elrilor.resident.packages.data.DeliveryOption
import com.elrilor.resident.scheduling.ui.DeliverySchedulingViewState
import com.elrilor.resident.scheduling.ui.SingleDeliveryOptionViewState

/**
 * Stateless apart from its two dialog flags, so what the screen shows changes only when the caller
 * sends a new state after a callback fires.
 */
@Composable
fun DeliverySchedulingInProgressOldStyle(
    state: DeliverySchedulingViewState.InProgress,
    onClickOption: (DeliveryOption) -> Unit,
    onClickSubmit: () -> Unit,
    onClickConfirmCancel: () -> Unit,
    onDateSelected: (Long) -> Unit
) {
    // remember keeps the flag across recompositions, and it starts as false again when the
    // composable leaves composition.
    var cancelDialogShown by remember { mutableStateOf(false) }

    if (cancelDialogShown) {
        // Shown only while the flag is true, and dismissing the dialog clears the flag; when
        // cancellationText is null the body text falls back to StringResource.NoValue.
        FetchTwoButtonDialog(
            onDismissRequest = { cancelDialogShown = false },
            title = stringResource(R.string.deliveryScheduling_action_cancelDelivery),
            text = (state.cancellationText ?: StringResource.NoValue).composableTextSafe(),
            positiveButtonText = stringResource(R.string.deliveryScheduling_action_cancelDelivery),
            negativeButtonText = stringResource(R.string.generic_action_decline),
            onPositiveButtonClick = onClickConfirmCancel,
        )
    }

    // Set to true by tapping the date row below; the picker stays open until it is dismissed or a
    // date is submitted.
    var datePickerState by remember { mutableStateOf(false) }
    if (datePickerState) {
        // The picker's range and allowed days come from the state; on submit it closes itself
        // first and then passes the chosen Long value up through onDateSelected.
        FetchDatePicker(
            initialDate = state.datePickerFirst,
            latestDate = state.datePickerLast,
            validDates = state.validDates,
            screenTitleResId = R.string.deliveryScheduling_futureDelivery_calendarTitle,
            onDismiss = { datePickerState = false },
            onSubmitClick = {
                datePickerState = false
                onDateSelected(it)
            },
        )
    }

    Column(
        modifier = Modifier.wrapContentHeight()
    ) {
        Text(
            text = stringResource(R.string.deliveryScheduling_windowSelectTitle),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            style = MaterialTheme.typography.subtitle1
                .copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center
        )
        // The whole row is the tap target for opening the date picker, and it shows the state's
        // selectedDate text next to an arrow icon.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 8.dp)
                .clickable { datePickerState = true },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = state.selectedDate.composableTextSafe(),
                style = MaterialTheme.typography.body1
                    .copy(
                        fontSize = 15.sp,
                        color = MaterialTheme.typography.body1.color.copy(alpha = 0.75f)
                    ),
            )
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right_24_black),
                contentDescription = ""
            )
        }

        // With no options, a message box of at least 400dp takes the place of the list, so the
        // layout does not collapse.
        if (state.availableOptions.isNotEmpty()) {
            Column() {
                // Each row's click captures that option's own itemReference; which radio button
                // looks selected comes back only through option.isSelected in a later state.
                state.availableOptions.forEach { option ->
                    SingleDeliveryOptionItemOldStyle(
                        state = option,
                        onClick = { onClickOption(option.itemReference) }
                    )
                }
            }
        } else {
            Box(modifier = Modifier.heightIn(min = 400.dp), contentAlignment = Alignment.TopStart) {
                Text(
                    text = stringResource(R.string.deliveryScheduling_availableWindows_emptyText),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 24.dp),
                    style = MaterialTheme.typography.subtitle1
                        .copy(fontWeight = FontWeight.Bold),
                )
            }
        }

        // Always shown, but it can be tapped only while state.submitEnabled is true.
        PillButton(
            modifier = Modifier
                .wrapContentWidth()
                .padding(vertical = 16.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.deliveryScheduling_action_submit),
            enabled = state.submitEnabled,
            onClick = onClickSubmit
        )

        // The cancel button opens the confirmation dialog rather than cancelling, so
        // onClickConfirmCancel runs only from the dialog's positive button.
        if (state.showCancelButton) {
            TextButton(
                onClick = { cancelDialogShown = true },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
            ) {
                CancelDeliveryTextOldStyle()
            }
        }
    }
}

/**
 * The row and its RadioButton share the same onClick, so tapping anywhere on the row has the same
 * effect as tapping the radio button itself.
 */
@Composable
fun SingleDeliveryOptionItemOldStyle(state: SingleDeliveryOptionViewState, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        RadioButton(
            selected = state.isSelected,
            onClick = onClick,
        )
        Column(
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            Text(text = state.displayName.composableTextSafe(), style = MaterialTheme.typography.subtitle2)
            // The second line appears only when additionalInfo is non-null, and it is passed to
            // Text as it is, without composableTextSafe.
            state.additionalInfo?.let {
                Text(text = it, style = MaterialTheme.typography.body1)
            }
        }
    }
}
