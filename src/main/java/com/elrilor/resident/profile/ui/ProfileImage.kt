/*
 * Composable that loads profileImageUrl with Coil, crops the image to a circle, and draws it
 * filling its space inside 4 dp padding.
 */
package com.elrilor.resident.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.transform.CircleCropTransformation
import com.elrilor.resident.R

internal class ProfileImage(private val profileImageUrl: String) {
    @Composable
    operator fun invoke() {
        // rememberImagePainter keeps the painter across recompositions. The loader comes from
        // LocalImageLoader, so a provider higher in the tree decides which loader is used. If the
        // request fails, ic_user_circle is drawn.
        val painter = rememberImagePainter(
            data = profileImageUrl,
            imageLoader = LocalImageLoader.current,
            builder = {
                transformations(CircleCropTransformation())
                fallback(R.drawable.ic_user_circle)
                error(R.drawable.ic_user_circle)
            }
        )

        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(4.dp)
        )
    }
}
