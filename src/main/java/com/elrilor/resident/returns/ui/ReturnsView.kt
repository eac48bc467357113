/*
 * Renders a rounded promotional card for returns: a full-width image, a centered tagline,
 * description and instructions texts that both insert the given location into their string
 * resources, and an OK pill button. The composable keeps no state, and dismissal is left to the
 * caller through onClose.
 */
package com.elrilor.resident.returns.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.core.ui.FetchTypography
import com.elrilor.resident.core.ui.PillButton

@Composable
fun ReturnsView(
    location: String,
    onClose: () -> Unit
) {
    // Surface clips its content to the shape, so the image's top corners also come out rounded.
    Surface(shape = RoundedCornerShape(15.dp)) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null contentDescription marks the image as decorative for accessibility, and
            // FillWidth scales it to the card width while keeping its aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.returns_promotional_image),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(1f),
                contentScale = ContentScale.FillWidth
            )
            Text(
                stringResource(id = R.string.returns_tagline),
                style = FetchTypography.h5,
                modifier = Modifier.fillMaxWidth(1f),
                textAlign = TextAlign.Center
            )
            // The location fills the resource's format placeholder, and there is no bottom padding
            // because the instructions' top padding sets the gap.
            Text(
                stringResource(R.string.returns_description, location),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                textAlign = TextAlign.Center
            )
            // These instructions stay start-aligned, with a wider 32dp side inset than the
            // centered texts above.
            Text(
                stringResource(R.string.returns_instructions, location),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(vertical = 16.dp, horizontal = 32.dp)
            )

            // The label comes from the platform's own OK string, so the system localizes it.
            PillButton(
                Modifier.fillMaxWidth(1.0f).padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                text = stringResource(id = android.R.string.ok),
                backgroundColor = FetchColors.primary
            ) {
                // The click handler only forwards to the caller.
                onClose()
            }

        }
    }
}
