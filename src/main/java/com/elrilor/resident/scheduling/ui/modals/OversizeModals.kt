/*
 * Shows the oversize information dialog when the view state asks for it, and picks the new or old
 * content style from that same state.
 */
package com.elrilor.resident.scheduling.ui.modals

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import com.elrilor.resident.scheduling.ui.OversizeModalsViewState

@Composable
fun OversizeInfoModal(
    useNewStyle: Boolean,
    onButtonClick: () -> Unit,
    dismiss: () -> Unit,
) {
    Dialog(
        onDismissRequest = dismiss,
    ) {
        if (useNewStyle) {
            OversizeInfoContentNewStyle(onButtonClick, dismiss)
        } else {
            // The old style takes no button callback, so onButtonClick goes unused on this branch.
            OversizeInfoContentOldStyle(dismiss)
        }
    }
}

@Composable
fun OversizeModals(
    viewState: OversizeModalsViewState,
    onButtonClick: () -> Unit,
    dismissInfo: () -> Unit,
) {
    // While infoShown is false nothing is composed, so the dialog vanishes on recomposition.
    if (viewState.infoShown) {
        OversizeInfoModal(
            useNewStyle = viewState.useNewStyle,
            onButtonClick = onButtonClick,
            dismiss = dismissInfo
        )
    }
}
