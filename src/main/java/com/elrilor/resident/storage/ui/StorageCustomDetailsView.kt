/*
 * Draws a scrollable custom-storage screen with a blue title band, an illustration, a heading and
 * a description stacked in a column, and a continue button laid over the bottom of the same box.
 * The button is the only interaction, and it reports a fixed site id through onViewCTA.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.BackgroundBlue

@Composable
fun StorageCustomDetailsView(
    onViewCTA: (siteId: String) -> Unit,
) {
    // Box stacks its children, so the Button declared after the Column draws on top of it, and
    // because the scroll is on the Box, both move together.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Background comes before padding in the chain, so the blue band also covers the 32dp
            // top and bottom padding.
            Text(
                modifier = Modifier
                    .background(BackgroundBlue, RectangleShape)
                    .fillMaxWidth()
                    .padding(
                        top = 32.dp,
                        bottom = 32.dp
                    ),
                text = stringResource(id = R.string.storageSelect_requestAQuoteButton),
                textAlign = TextAlign.Center,
                color = Color.Black,
                style = MaterialTheme.typography.h4
            )
            // Padding comes before background, so only the upper 234dp of the fixed 250dp height
            // is blue and the bottom 16dp stays unpainted. The null contentDescription marks the
            // image as decorative for accessibility services.
            Image(
                painter = painterResource(id = R.drawable.storage_custom),
                contentDescription = null,
                modifier = Modifier
                    .height(250.dp)
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .background(BackgroundBlue),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
            // Indented 24dp at the start and top only, so the spacing below comes from the
            // description's own padding.
            Text(
                text = stringResource(id = R.string.storageSelect_customStorageDetails),
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                        top = 24.dp
                    ),
                style = MaterialTheme.typography.h5,
                color = Color.Black
            )
            // A single padding value sets 24dp on all four sides.
            Text(
                text = stringResource(id = R.string.storageSelect_customStorageDescription), modifier = Modifier
                    .padding(
                        24.dp,
                    ),
                color = Color.Black
            )
        }
        // Every click passes the same literal site id. The shadow is applied after the 16dp
        // padding and uses the button's 10dp corner shape, so it follows the button's outline.
        Button(
            { onViewCTA("63408bc3549182c7edfe7345") },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(1f)
                .padding(16.dp)
                .shadow(4.dp, RoundedCornerShape(10.dp)),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = MaterialTheme.colors.primaryVariant,
                contentColor = Color.Black
            ),
            contentPadding = PaddingValues(vertical = 16.dp)
        ) {
            // Kotlin's uppercase() ignores the device locale, so the resolved label is capitalised
            // the same way in any language.
            Text(text = stringResource(id = R.string.generic_continue).uppercase())
        }
    }
}
