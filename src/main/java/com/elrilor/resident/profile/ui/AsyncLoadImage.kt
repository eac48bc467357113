/*
 * Shows a remote profile image through a Coil painter and draws the caller's loading content over
 * it until the request has a result.
 */
package com.elrilor.resident.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.ImagePainter
import coil.compose.rememberImagePainter
import coil.transform.CircleCropTransformation
import com.elrilor.resident.R

/**
 * Loads the image at url (Coil), circle-cropped; loading is shown until it arrives, and a failed
 * or missing image shows the user-circle icon.
 */
@Composable
internal fun AsyncLoadImage(
    url: String?,
    modifier: Modifier = Modifier,
    loading: @Composable () -> Unit,
) {
    // The painter is remembered across recompositions and reloads when url changes. A null url
    // shows the fallback drawable.
    val painter = rememberImagePainter(
        data = url,
        builder = {
            transformations(CircleCropTransformation())
            fallback(R.drawable.ic_user_circle)
            error(R.drawable.ic_user_circle)
        }
    )
    Box(modifier = modifier) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Empty counts as loading because the painter starts Empty before its first request. The
        // loading content is drawn after the Image in the Box, so it sits on top.
        if (painter.state is ImagePainter.State.Loading || painter.state is ImagePainter.State.Empty) {
            loading()
        }
    }
}
