/*
 * Supplies the old-style oversize info dialog body as one string resource passed to
 * GenericDialogTextBody, plus a private lambda that renders OversizeInfoContentOldStyle with a
 * no-op dismiss.
 */
package com.elrilor.resident.scheduling.ui.modals

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.GenericDialogTextBody

internal val oversizeInfoContentOldStyleBody = @Composable {
    GenericDialogTextBody(stringResource(R.string.oversizeInfoModal_body))
}

private val oversizeInfoContentOldStylePreview = @Composable {
    OversizeInfoContentOldStyle(
        dismiss = {},
    )
}
