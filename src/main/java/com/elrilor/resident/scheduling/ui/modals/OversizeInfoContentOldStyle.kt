/*
 * Renders the old-style oversize information as generic dialog content with a generic confirm
 * label.
 */
package com.elrilor.resident.scheduling.ui.modals

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.GenericDialogContent

@Composable
fun OversizeInfoContentOldStyle(dismiss: () -> Unit) {
    GenericDialogContent(
        title = stringResource(id = R.string.oversizeInfoModal_title),
        message = oversizeInfoContentOldStyleBody,
        buttonText = stringResource(id = R.string.generic_action_confirm),
        onButtonClick = dismiss,
        onDismiss = dismiss
    )
}
