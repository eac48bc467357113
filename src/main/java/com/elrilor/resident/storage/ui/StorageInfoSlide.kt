/*
 * Draws one slide from three resource IDs: a fixed-width picture over a bold centered title and a
 * gray body, inside an elevated card with rounded corners. Resources are resolved during
 * composition, so callers pass only IDs and the slide holds no state of its own.
 */
package com.elrilor.resident.storage.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One "How it works" slide: a raised card stacking the illustration, a bold title and a gray body,
 * centered.
 */
@Composable
fun StorageInfoSlide(@DrawableRes iconRes: Int, @StringRes titleRes: Int, @StringRes bodyRes: Int) {
    // The minimum height stops a short body from shrinking the card below 360 dp, while longer
    // text still grows it.
    Card(Modifier.heightIn(min = 360.dp), RoundedCornerShape(15.dp), elevation = 4.dp) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The picture is 250 dp wide, and FillWidth scales its height by the drawable's aspect
            // ratio. With a null contentDescription, accessibility services skip it and read only
            // the two texts.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 21.dp)
                    .width(250.dp),
                contentScale = ContentScale.FillWidth
            )
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.padding(top = 40.dp, start = 16.dp, end = 16.dp),
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )
            // The body's 32 dp side padding sets it further in than the title's 16 dp. Its 32 dp
            // bottom padding keeps the text clear of the card's lower edge.
            Text(
                text = stringResource(bodyRes),
                modifier = Modifier.padding(start = 32.dp, end = 32.dp, top = 8.dp, bottom = 32.dp),
                color = Color.Gray,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}
