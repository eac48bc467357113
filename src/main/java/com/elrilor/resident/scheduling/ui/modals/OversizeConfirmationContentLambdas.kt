/*
 * Supplies the oversize confirmation dialog body as a single string resource passed to
 * GenericDialogTextBody, plus a private lambda that renders OversizeConfirmationContent with a
 * no-op dismiss.
 */
package com.elrilor.resident.scheduling.ui.modals

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.GenericDialogTextBody

internal val oversizeConfirmationBody = @Composable {
    GenericDialogTextBody(stringResource(R.string.oversizeConfirmationModal_body))
}

private val oversizeConfirmationPreview = @Composable {
    OversizeConfirmationContent(
        dismiss = {}
    )
}
