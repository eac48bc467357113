/*
 * Renders the new-style oversize information as generic dialog content, with its button labelled
 * from the schedule-delivery string resource.
 */
package com.elrilor.resident.scheduling.ui.modals

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.GenericDialogContent

@Composable
fun OversizeInfoContentNewStyle(onButtonClick: () -> Unit, dismiss: () -> Unit) {
    GenericDialogContent(
        title = stringResource(id = R.string.oversizeInfoModal_newStyle_title),
        message = oversizeInfoContentNewStyleBody,
        buttonText = stringResource(
            id = R.string.oversizeInfoModal_newStyle_scheduleDelivery
        ),
        onButtonClick = onButtonClick,
        onDismiss = dismiss
    )
}
