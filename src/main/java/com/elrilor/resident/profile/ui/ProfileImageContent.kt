package com.elrilor.resident.profile.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.elrilor.resident.R

/**
 * LOCAL MODULE CONTENT FUNCTION
 *
 * Composable content for the profile image
 *
 * @param viewState [ProfileEditViewState] - the current view state for the [ProfileEditView] view
 * - Provides the image url to display through Coil and Compose
 */
internal class ProfileImageContent(
    private val viewState: ProfileEditViewState
) {
    @Composable
    operator fun BoxScope.invoke() {
        // Uses the ImageLoader from the composition rather than building a new one per
        // recomposition.
        val imageLoader: ImageLoader = LocalImageLoader.current
        val context: Context = LocalContext.current

        // May be null, in which case Coil shows the fallback drawable without loading anything.
        val profileImageUrl: String? = viewState.profileImageUrl

        val painter = rememberImagePainter(
            request = ImageRequest.Builder(context)
                .data(profileImageUrl)
                .apply {
                    // The crop is applied in the request, so the image is already round before it
                    // is painted.
                    transformations(CircleCropTransformation())
                    // Fallback covers a null URL and error covers a failed load, so the user
                    // circle placeholder shows in both cases.
                    fallback(R.drawable.ic_user_circle)
                    error(R.drawable.ic_user_circle)
                }
                .build(),
            imageLoader = imageLoader
        )

        /**
         * Render the image to the user
         * ツ
         */
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.matchParentSize().padding(4.dp)
        )
    }
}
