/*
 * Shows the oversize dialogs from view state. When infoShown is true, OversizeModals opens a
 * Dialog holding the info text. The same dismiss callback goes to both the Dialog's
 * onDismissRequest and the content, so tapping outside and the content's own dismiss both run that
 * callback.
 */
package com.elrilor.resident.scheduling.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.GenericDialogContent

@Composable
fun OversizeConfirmationContent(dismiss: () -> Unit) {
    // Unlike the info content, this one also passes a button label.
    GenericDialogContent(
        title = stringResource(R.string.oversizeConfirmationModal_title),
        body = stringResource(R.string.oversizeConfirmationModal_body),
        button = stringResource(R.string.oversizeConfirmationModal_button),
        dismiss = dismiss
    )
}

@Composable
fun OversizeInfoContent(dismiss: () -> Unit) {
    GenericDialogContent(
        title = stringResource(R.string.oversizeInfoModal_title),
        body = stringResource(R.string.oversizeInfoModal_body),
        dismiss = dismiss
    )
}

@Composable
fun OversizeInfoModal(dismiss: () -> Unit) {
    Dialog(onDismissRequest = dismiss) {
        OversizeInfoContent(dismiss)
    }
}

@Composable
fun OversizeModals(viewState: OversizeModalsViewState, dismissInfo: () -> Unit) {
    // Only infoShown is read here. When it is false nothing is composed, so the dialog disappears
    // on the next recomposition.
    if (viewState.infoShown) {
        OversizeInfoModal(dismiss = dismissInfo)
    }

}
