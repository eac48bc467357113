/*
 * Renders a warehouse pickup dialog in Compose: a card-wrapped dialog hosts content that shows a
 * title, either a special message or an open/closed status, the address, a directions button, a
 * list of opening-hours rows and a done button. Display data flows one way from
 * pickupViewModel.state through collectAsState, so each new state value recomposes the content.
 * The directions button instead reads pickupViewModel.repo.warehouse at click time and passes its
 * coordinates to mapLauncher. The dialog's dismiss request and the done button call the same
 * callback, so the caller decides when the dialog leaves composition.
 */
package com.elrilor.resident.warehouse_pickup.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchCard
import com.elrilor.resident.core.ui.FetchTheme
import com.elrilor.resident.core.ui.PillButton

@Composable
fun WarehousePickupModal(
    pickupViewModel: WarehousePickupViewModel,
    dismiss: () -> Unit,
) {
    // Dialog only reports back presses and outside taps through onDismissRequest; it stays shown
    // until the caller stops composing this function.
    Dialog(onDismissRequest = dismiss ) {
        FetchCard(
            backgroundColor = MaterialTheme.colors.surface,
            modifier = Modifier
                .fillMaxHeight()
                .clickable(enabled = false, onClick = {}),
            Modifier,
        ) {
            Box(
                modifier = Modifier.wrapContentHeight()
            ) {
                WarehousePickupContent(pickupViewModel, dismiss)
            }
        }
    }
}


@Composable
fun WarehousePickupContent(
    pickupViewModel: WarehousePickupViewModel,
    dismissAction: () -> Unit
) {
    FetchTheme {
        // collectAsState is called inside FetchTheme, and stateObj.value is read in the child
        // lambdas, so each emission recomposes the parts that read it.
        val stateObj = pickupViewModel.state.collectAsState()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .background(
                    color = MaterialTheme.colors.onPrimary,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(24.dp)
        ) {
            Text(
                stringResource(R.string.warehousePickup_ModalTitle),
                modifier = Modifier
                    .padding(bottom = 8.dp),
                style = MaterialTheme.typography.h4,
            )

            Row (verticalAlignment = Alignment.Top){

                val specialMessage = stateObj.value.specialMessage;
                when {
                    // A non-null, non-empty special message replaces the open/closed label and
                    // change time entirely; for example "holiday" is shown as "HOLIDAY". A null or
                    // empty message falls through to the status branch.
                    !specialMessage.isNullOrEmpty() -> {
                        Text(
                            text = specialMessage.uppercase(),
                            modifier = Modifier
                                .padding(end = 4.dp),
                            style = MaterialTheme.typography.h6
                        )
                    }
                    else -> {
                        val isOpen = stateObj.value.open;
                        Text(
                            text = stringResource(
                                if (isOpen) R.string.warehousePickup_Open
                                else R.string.warehousePickup_Closed),
                            modifier = Modifier
                                .padding(end = 4.dp),
                            color = if (isOpen) {
                                MaterialTheme.colors.secondaryVariant
                            } else {
                                MaterialTheme.colors.error
                            },
                            style = MaterialTheme.typography.h6
                        )

                        // The change time is shown only when non-null, formatted as the single
                        // argument of the string resource whose id is changeLabel.
                        stateObj.value.changeTime?.let {
                            Text(
                                stringResource(stateObj.value.changeLabel, it),
                                style = MaterialTheme.typography.subtitle2
                            )
                        }
                    }
                }
            }
            Text(
                text = stateObj.value.address ?: "",
                modifier = Modifier
                    .padding(bottom = 8.dp),
                style = MaterialTheme.typography.subtitle2,
            )

            OutlinedButton(
                onClick = {
                    pickupViewModel.repo.warehouse.value?.let { wh ->
                        val lat = wh.coordinates.lat
                        val lng = wh.coordinates.lng
                        val name = wh.addressLine1
                        pickupViewModel.mapLauncher.launchMap(lat, lng, name)
                    }
                },
                modifier = Modifier
                    .widthIn(min = 200.dp)
                    .align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(50), // = 50% percent
                border = BorderStroke(1.dp, MaterialTheme.colors.primary)
            ) {
                Text(
                    text = stringResource(R.string.warehousePickup_GetDirectionsButton),
                )
            }

            Text(
                stringResource(R.string.warehousePickup_HoursHeader),
                modifier = Modifier
                    .padding(bottom = 8.dp),
                style = MaterialTheme.typography.h4,
                )

            // One row is emitted per hours entry, in the list's order; an empty list leaves only
            // the header.
            stateObj.value.hours.forEach {
                WarehouseHoursRow(it)
            }
            PillButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 32.dp),
                text = stringResource(R.string.warehousePickup_DoneButton),
                onClick = dismissAction
            )
        }
    }
}

@Composable
fun WarehouseHoursRow( state : WarehousePickupHoursRowState ) {
    // Bold rows keep body1 at bold weight. Other rows use body1 with its color at 75% alpha, so
    // highlighted rows stand out against dimmed ones.
    val style =
        if( state.bold ) {
            MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
        } else {
            MaterialTheme.typography.body1.copy(
                color = MaterialTheme.typography.body1.color.copy(alpha = 0.75f),)
        }
    Row(
        modifier = Modifier
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The day column takes 45% of the row's width. In a Row, the next fillMaxWidth(1.0f) fills
        // whatever width remains. For example, a 300dp row gives 135dp to the day and 165dp to the
        // hours.
        Text(
            state.day ?: "",
            modifier = Modifier
                .fillMaxWidth(.45f),
            style = style
        )
        // A null hours value is shown as the same Closed string used by the status label, so a day
        // with no hours reads as closed.
        Text(
            state.hours ?: stringResource(id = R.string.warehousePickup_Closed),
            modifier = Modifier
                .fillMaxWidth(1.0f),
            style = style
        )
    }
}
