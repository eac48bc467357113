/*
 * Shows a resident's pickup screen with a profile picture, the username and a QR code built from
 * the user code. ResidentPickupCodeView renders the QR bitmap and tracks when the profile image
 * request ends, then hands both to the stateless ResidentPickupCodeContent. Once the image request
 * reports success or error, the view calls openBottomSheet, so the sheet opens only after the
 * picture has settled either way.
 */
package com.elrilor.resident.warehouse_pickup.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.QRCodeGenerator

/**
 * Stateless layout: the caller supplies the ready bitmap and reacts to image completion through
 * onImageLoadFinished.
 */
@Composable
fun ResidentPickupCodeContent(
    state: ResidentPickupCodeViewState,
    qrCode: ImageBitmap?,
    onImageLoadFinished: () -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.primary)
            .padding(16.dp),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        val userProfileImageAccDesc =
            stringResource(id = R.string.accessibilityDesc_userProfileImage)

        // Placeholder, fallback and error all use the same drawable, and the listener reports
        // completion on both success and error, so a failed or missing image URL still lets the
        // caller continue.
        Image(
            painter = rememberImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(state.userImageUrl)
                        .placeholder(R.drawable.profile_image_fallback)
                        .transformations(CircleCropTransformation())
                        .fallback(R.drawable.profile_image_fallback)
                        .error(R.drawable.profile_image_fallback)
                        .listener( onSuccess = { _, _ -> onImageLoadFinished() }, onError = { _, _ -> onImageLoadFinished() })
                        .build(),
                    LocalImageLoader.current
            ), contentDescription = userProfileImageAccDesc,
            modifier = Modifier
                .padding(top = 32.dp, bottom = 16.dp)
                .size(120.dp)
        )

        Text(
            text = state.username,
            modifier = Modifier.padding(bottom = 16.dp),
            color = MaterialTheme.colors.onPrimary
        )

        // A null bitmap only omits the QR image, while the profile picture and name still show.
        if (qrCode != null) {
            val qrCodeAccDesc = stringResource(id = R.string.accessibilityDesc_PickupQR)

            Image(bitmap = qrCode, contentDescription = qrCodeAccDesc)
        }
    }
}

/**
 * Renders nothing at all while state.userCode is null.
 */
@Composable
fun ResidentPickupCodeView(
    state: ResidentPickupCodeViewState,
    qrCodeGenerator: QRCodeGenerator,
    openBottomSheet: suspend () -> Unit
) {

    if (state.userCode != null) {
        // Theme colours passed to the QR code generator as ints
        val onPrimary = MaterialTheme.colors.onPrimary.hashCode()
        val primary = MaterialTheme.colors.primary.hashCode()
        val density = LocalDensity.current

        // remember has no keys, so the bitmap is built once while this composable stays in
        // composition, and later changes to the user code, colours or density don't rebuild it.
        val bitmap =
                remember {
                    return@remember if (state.userCode != null) {
                        // Square side in pixels, so at density 2.0, 300dp gives a 600px by 600px
                        // code.
                        val qrCodeSize = with(density) { 300.dp.toPx().toInt() }
                        qrCodeGenerator.generateResidentUserIdCode(
                            state.userCode,
                            qrCodeSize,
                            qrCodeSize,
                            onPrimary,
                            primary
                        ).asImageBitmap()
                    } else {
                        null
                    }
                }

        // Set to true by either image outcome and never reset here.
        var imageLoadFinished by remember { mutableStateOf(false) }

        ResidentPickupCodeContent(
            state = state,
            qrCode = bitmap,
            onImageLoadFinished = { imageLoadFinished = true })

        if (imageLoadFinished) {
            // Keyed on a flag that only ever becomes true, so openBottomSheet runs once per stay
            // in composition.
            LaunchedEffect(key1 = imageLoadFinished) {
                openBottomSheet.invoke()
            }
        }
    }
}
