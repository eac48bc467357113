/*
 * Shows a promotional card with a centered title, subtitle, image and confirm button, plus a close
 * button pinned to the top-right corner. It keeps no state of its own: each tap goes straight to
 * one of the caller's callbacks, and the caller decides what a tap means, including whether the
 * card should disappear after a dismiss. The one side effect is reporting that the card has been
 * shown once, when it first appears.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.Blue900
import com.elrilor.resident.core.ui.CloseButton
import com.elrilor.resident.core.ui.FetchCard
import com.elrilor.resident.core.ui.Gray500
import com.elrilor.resident.core.ui.Gray800

/**
 * Corner radius for the action button, as a plain number; it becomes a density-independent size
 * only where it is used, as `BUTTON_CORNER_RADIUS.dp`.
 */
private const val BUTTON_CORNER_RADIUS = 24

@Composable
fun StorageCustomPromoView(
    onClickActionButton: () -> Unit,
    onClickDismiss: () -> Unit,
    onClickCard: () -> Unit,
    onView: () -> Unit
) {
    // The `Unit` key never changes, so `onView` runs once when the card enters composition, not on
    // each recomposition. It runs again only if the card leaves composition and later comes back.
    LaunchedEffect(Unit) { onView() }

    FetchCard(
        backgroundColor = MaterialTheme.colors.surface,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 24.dp),
        onClick = onClickCard
    ) {
        // A `Box` is used so the close button can overlay the column instead of taking up a row of
        // its own.
        Box(modifier = Modifier.fillMaxWidth()) {
            // The 48dp side padding keeps the text clear of the close button, which reaches 44dp
            // in from the edge (8dp padding plus 36dp size). The column-wide `Alignment.Start` has
            // no effect here because every child sets `CenterHorizontally` itself.
            Column(
                modifier = Modifier
                    .padding(horizontal = 48.dp, vertical = 16.dp)
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.storagePromo_customTitle),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 2.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h4.copy(color = Blue900)
                )
                Text(
                    text = stringResource(R.string.storagePromo_customSubtitle),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 2.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = Gray800)
                )
                // A null content description marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.storage_custom),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 2.dp, bottom = 16.dp)
                )
                Button(
                    onClick = onClickActionButton,
                    modifier = Modifier
                        .padding(bottom = 2.dp)
                        .align(Alignment.CenterHorizontally),
                    shape = RoundedCornerShape(BUTTON_CORNER_RADIUS.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.primaryVariant
                    ),
                    content = { Text(text = stringResource(R.string.generic_ok)) }
                )
            }
            // This is declared after the `Column`, so it is drawn on top and stays tappable where
            // the two overlap.
            CloseButton(
                onClick = onClickDismiss, modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.TopEnd), tint = Gray500, size = 36.dp
            )
        }
    }
}
