/*
 * Shows a leave-at-door form and hands the user's answers to the caller's submit callback. Two
 * remembered boolean states drive the form: one for whether to leave the delivery, one for the
 * waiver agreement. The first two checkboxes both read and write the first state, so they behave
 * like a pair of radio buttons. Nothing reaches the caller until the button is pressed.
 */
package com.elrilor.resident.scheduling.ui.signature

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchCheckbox
import com.elrilor.resident.core.ui.Gray700
import com.elrilor.resident.core.ui.PillButton

@Composable
fun SchedulingLeaveAtDoorSelectionOldStyle(
    submit: (Boolean, Boolean) -> Unit
) {
    // Starts false, so the do-not-leave row is shown selected when the form first appears.
    // Remember keeps the choice across recompositions.
    val leaveAtDoor = remember { mutableStateOf(false) }
    // Waiver agreement, kept apart from the leave choice and also starting unchecked.
    val checked = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.deliveryScheduling_leaveAtDoor_explanationText),
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.subtitle2
        )

        // The two checkboxes below act as a single yes/no choice
        Row(
            modifier = Modifier.padding(bottom = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The handler writes true whatever value the checkbox reports, so tapping the already
            // chosen option keeps it chosen instead of clearing both rows.
            FetchCheckbox(
                value = isLeaveSelected(leaveAtDoor),
                modifier = Modifier.padding(end = 8.dp),
                onCheckedChange = { leaveAtDoor.value = true }
            )

            Text(stringResource(R.string.deliveryScheduling_leaveAtDoor_leaveSelection))
        }

        Row(
            modifier = Modifier.padding(bottom = 8.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Shows the negation of the same state, so exactly one of the two rows appears checked
            // at any time.
            FetchCheckbox(
                value = !isLeaveSelected(leaveAtDoor),
                modifier = Modifier.padding(end = 8.dp),
                onCheckedChange = { leaveAtDoor.value = false }
            )

            Text(stringResource(R.string.deliveryScheduling_leaveAtDoor_doNotLeaveSelection))
        }

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Unlike the pair above, this stores the reported value, so it toggles both on and
            // off.
            Checkbox(
                checked = checked.value,
                onCheckedChange = { checked.value = it }
            )

            Text(
                text = stringResource(R.string.deliveryScheduling_leaveAtDoor_waiverAgree),
                modifier = Modifier.align(Alignment.CenterVertically),
                style = MaterialTheme.typography.h6.copy(color = Gray700)
            )
        }

        // State is read at click time and passed leave choice first, waiver second. An untouched
        // form calls submit(false, false), and choosing leave plus ticking the waiver calls
        // submit(true, true).
        PillButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.deliveryScheduling_leaveAtDoor_submitButton),
            onClick = { submit(isLeaveSelected(leaveAtDoor), checked.value) }
        )
    }

}

/**
 * Reading value during composition subscribes the caller, so both rows recompose whenever the
 * choice flips.
 */
private fun isLeaveSelected(checkbox: MutableState<Boolean>) = checkbox.value
