package com.elrilor.resident.profile.ui

import androidx.compose.material.Icon
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchColors

/**
 * LOCAL MODULE CONTENT FUNCTION
 *
 * Composable content for the [Icon] of the image update
 * - Either shows an [Icon], or a [CircularProgressIndicator] if the image is being updated
 *
 * @param viewState [ProfileEditViewState] - the current view state for the [ProfileEditView] view
 * - Provides whether the image is being updated
 */
internal class ImagePickerIconContent(
    private val viewState: ProfileEditViewState
) {
    @Composable
    operator fun invoke() {
        // While isUpdatingImage is true, the spinner replaces the camera icon, so progress is
        // visible in the same spot.
        if (viewState.isUpdatingImage) {
            CircularProgressIndicator(color = FetchColors.onSurface)
        } else {
            // The icon has a content description, unlike the profile image, so accessibility
            // services can announce the update action.
            Icon(
                painter = painterResource(id = R.drawable.ic_circle_camera),
                contentDescription = stringResource(id = R.string.accessibilityDesc_editProfile_updateImage),
                tint = FetchColors.secondary,
            )
        }
    }
}
