/*
 * Renders the oversize confirmation as generic dialog content where the button and dismissal both
 * run the same callback.
 */
package com.elrilor.resident.scheduling.ui.modals

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.GenericDialogContent

@Composable
fun OversizeConfirmationContent(dismiss: () -> Unit) {
    GenericDialogContent(
        title = stringResource(id = R.string.oversizeConfirmationModal_title),
        message = oversizeConfirmationBody,
        buttonText = stringResource(id = R.string.oversizeConfirmationModal_button),
        onButtonClick = dismiss,
        onDismiss = dismiss
    )
}
