/*
 * Shows a delivery-preference screen with a back button, a title, two mutually exclusive options
 * and a submit button. One remembered nullable Boolean drives the whole screen: null means nothing
 * is chosen yet, true means leave at the door, and false means a signature is required. Tapping
 * either row or its checkbox writes that state. The recomposed checkboxes and the submit button
 * then read it back. Submit stays disabled until a choice exists, then hands the choice to the
 * caller.
 */
package com.elrilor.resident.scheduling.ui.signature

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.Blue900
import com.elrilor.resident.core.ui.FetchCheckbox
import com.elrilor.resident.core.ui.Gray700
import com.elrilor.resident.core.ui.PillButton

/**
 * Only the back icon calls onBackClicked. Submit is only called from the pill button, always with
 * true as its second argument.
 */
@Composable
fun SchedulingLeaveAtDoorSelectionNewStyle(
    onBackClicked: () -> Unit,
    submit: (leaveAtDoor: Boolean, wasExplicit: Boolean) -> Unit
) {
    // Null is the starting value and is never written back. Once the user picks an option, one
    // stays selected. The value survives recomposition through remember, but it is not saved
    // across activity recreation.
    val leaveSelected: MutableState<Boolean?> = remember { mutableStateOf(null) }
    // The Box lets the back icon sit pinned at the top start while the column is laid out in the
    // same space.
    Box(Modifier, contentAlignment = Alignment.TopStart) {
        IconButton(
            onClick = onBackClicked,
            Modifier.align(Alignment.TopStart)
        ) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }

        Column(
            Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(24.dp))

            Text(
                stringResource(id = R.string.oversizeDeliveryPreference),
                Modifier.align(Alignment.CenterHorizontally),
                style = MaterialTheme.typography.subtitle1.copy(
                    color = Blue900,
                    fontWeight = FontWeight.Bold,
                ),
                textAlign = TextAlign.Center
            )

            Row(
                Modifier.align(Alignment.CenterHorizontally).padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    stringResource(R.string.oversizeChooseDeliveryPreference),
                    style = MaterialTheme.typography.body1.copy(
                        color = Gray700,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }

            Spacer(Modifier.height(16.dp))
            Divider()

            // Keyed on the state holder, so the same lambda is reused across recompositions. It is
            // shared by the row click and the checkbox, so either one selects this option. It
            // always assigns true, so tapping an already selected option leaves it selected.
            val selectLeaveAtDoor = remember(leaveSelected) { { leaveSelected.value = true } }

            // Leave at door
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = selectLeaveAtDoor)
                    .padding(vertical = 16.dp, horizontal = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Checked only when the value is exactly true, so both boxes stay unchecked while
                // the value is null.
                FetchCheckbox(
                    leaveSelected.value == true,
                    Modifier.padding(end = 12.dp),
                    onCheckedChange = selectLeaveAtDoor
                )
                Text(
                    stringResource(R.string.oversizeDeliveryPreferenceSignatureNotRequired),
                    style = MaterialTheme.typography.body1.copy(
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }

            Divider()


            // Mirrors the leave-at-door handler and always assigns false. Because both rows write
            // the same Boolean, choosing one clears the other.
            val selectSignatureRequired = remember(leaveSelected) { { leaveSelected.value = false}}

            Row(Modifier
                .fillMaxWidth()
                .clickable(onClick = selectSignatureRequired)
                .padding(vertical = 16.dp, horizontal = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Checked only when the value is exactly false, so at most one of the two boxes is
                // ever checked.
                FetchCheckbox(
                    leaveSelected.value == false,
                    Modifier.padding(end = 12.dp),
                    onCheckedChange = selectSignatureRequired
                )
                Text(
                    stringResource(R.string.oversizeDeliveryPreferenceSignatureRequired),
                    style = MaterialTheme.typography.body1.copy(
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }

            Divider()

            Spacer(Modifier.height(36.dp))

            // Enabled only when a choice exists, which keeps the !! in onClick from seeing null.
            // The lambda reads the value at click time, not at composition. For example, the
            // button starts disabled; after the signature row is tapped it becomes enabled, and a
            // click calls submit(false, true).
            PillButton(
                Modifier
                    .fillMaxWidth(fraction = 0.75F)
                    .align(Alignment.CenterHorizontally),
                stringResource(R.string.oversizeDeliveryPreferenceSubmit),
                enabled = leaveSelected.value != null,
                onClick = remember(submit, leaveSelected) { { submit(leaveSelected.value!!, true) } }
            )

            Spacer(Modifier.height(24.dp))
        }
    }
}
