/*
 * Shows the pickup scan tutorial in a dialog: the modal composes nothing unless the view state is
 * active, and otherwise wraps the shared tutorial content in a Dialog that passes one dismiss
 * callback down to it.
 */
package com.elrilor.resident.warehouse_pickup.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.GenericDialogContent
import com.elrilor.resident.core.ui.GenericDialogTextBody

@Composable
fun PickupScanTutorialContent(dismiss: () -> Unit) {
    // The button and the close icon both just dismiss, so neither choice does anything else.
    GenericDialogContent(
        title = stringResource(R.string.dialogScanPickup_title),
        message = {
            GenericDialogTextBody(
                stringResource(R.string.dialogScanPickup_body)
            )
        },
        onButtonClick = dismiss,
        onDismiss = dismiss,
    )
}

@Composable
fun PickupScanTutorialModal(
    state: PickupScanTutorialViewState,
    dismiss: () -> Unit
) {
    // When active turns false, the dialog is dropped on the next recomposition.
    if (state.active) {
        // A back press or an outside tap reaches onDismissRequest, which calls the same dismiss
        // the content uses.
        Dialog(
            onDismissRequest = dismiss
        ) {
            PickupScanTutorialContent(
                dismiss = dismiss
            )
        }
    }
}
