package com.elrilor.resident.profile.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * LOCAL MODULE CONTENT FUNCTION
 *
 * Composable content for the [ModalBottomSheetLayout] of the [ProfileEditView] sheet
 *
 * @param takePictureLauncher [ManagedActivityResultLauncher] for taking a picture with the camera
 * @param profileImageUpdateUri [Uri] for the profile image - connected to camera result
 * @param coroutineScope coroutine scope for the bottom sheet
 * @param imageUpdatePickerState state of the bottom sheet
 * @param selectImageLauncher [ManagedActivityResultLauncher] for selecting an image from storage
 */
internal class ImagePickerSheetContent(

    private val takePictureLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val profileImageUpdateUri: Uri,
    private val coroutineScope: CoroutineScope,
    private val imageUpdatePickerState: ModalBottomSheetState,
    private val selectImageLauncher: ManagedActivityResultLauncher<String, Uri?>
) {
    /**
     * Builds the sheet's two choices. The ColumnScope receiver is taken but not used.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        ImagePicker(
            onTakePicture = {
                takePictureLauncher.launch(profileImageUpdateUri)
                coroutineScope.launch { imageUpdatePickerState.hide() }
            },
            onPickPicture = {
                selectImageLauncher.launch("image/*")
                coroutineScope.launch { imageUpdatePickerState.hide() }
            }
        )
    }
}
