/*
 * Renders the at-home oversize confirmation as generic dialog content, with its title and button
 * label taken from string resources.
 */
package com.elrilor.resident.scheduling.ui.modals

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.GenericDialogContent

@Composable
fun OversizeAtHomeConfirmationContent(
    onButtonClick: () -> Unit,
    dismiss: () -> Unit
) {
    GenericDialogContent(
        title = stringResource(id = R.string.oversizeAtHomeConfirmationModal_title),
        buttonText = stringResource(id = R.string.oversizeConfirmationModal_button),
        message = oversizeAtHomeConfirmationBody,
        onButtonClick = onButtonClick,
        onDismiss = dismiss
    )
}
