package com.elrilor.resident.profile.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * LOCAL MODULE ACTION FUNCTION
 *
 * Action function for the user opening the image update bottom sheet
 *
 * @param scope [CoroutineScope]
 * @param imageUpdatePickerState bottom sheet state
 */
internal class ShowImagePickerAction(
    private val scope: CoroutineScope,
    private val imageUpdatePickerState: ModalBottomSheetState
) : () -> Unit {
    /**
     * show() is a suspending animation, so it is launched in scope instead of running directly.
     */
    override fun invoke() {
        scope.launch { imageUpdatePickerState.show() }
    }
}
