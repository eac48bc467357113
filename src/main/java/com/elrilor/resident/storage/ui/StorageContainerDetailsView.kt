/*
 * Renders a scrollable screen that describes three storage container sizes: a centered title, then
 * small, medium and large sections. Each section comes from the item composable, which gets an
 * image, a subtitle and a bullet list, all read from resources, so the wording and pictures are
 * changed in resource files. The item has no layout container of its own and emits its image,
 * heading and bullet text straight into the caller's Column, which stacks and scrolls them.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrilor.resident.R

@Composable
fun StorageContainerDetailsView() {
    // Scroll comes before padding, so the 24.dp inset sits inside the scrolled content and moves
    // with it rather than staying fixed.
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        // Aligning this title to CenterHorizontally overrides the Column's Start alignment for
        // this child only, and textAlign also centers any wrapped lines.
        Text(text = stringResource(R.string.storageDetails_title),
            style = MaterialTheme.typography.h5,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 24.dp),
            textAlign = TextAlign.Center
        )

        // The order of these three calls sets the order on screen. Each passes five bullets, but
        // the item accepts a list of any length.
        StorageContainerDetailsItem(painterResource(R.drawable.storage_dimens_sm),
            stringResource(R.string.storageDetails_smallSubtitle),
            listOf(
                stringResource(R.string.storageDetails_smallBullet1),
                stringResource(R.string.storageDetails_smallBullet2),
                stringResource(R.string.storageDetails_smallBullet3),
                stringResource(R.string.storageDetails_smallBullet4),
                stringResource(R.string.storageDetails_smallBullet5)
            )
        )

        StorageContainerDetailsItem(painterResource(R.drawable.storage_dimens_md),
            stringResource(R.string.storageDetails_mediumSubtitle),
            listOf(
                stringResource(R.string.storageDetails_mediumBullet1),
                stringResource(R.string.storageDetails_mediumBullet2),
                stringResource(R.string.storageDetails_mediumBullet3),
                stringResource(R.string.storageDetails_mediumBullet4),
                stringResource(R.string.storageDetails_mediumBullet5)
            )
        )

        StorageContainerDetailsItem(painterResource(R.drawable.storage_dimens_lg),
            stringResource(R.string.storageDetails_largeSubtitle),
            listOf(
                stringResource(R.string.storageDetails_largeBullet1),
                stringResource(R.string.storageDetails_largeBullet2),
                stringResource(R.string.storageDetails_largeBullet3),
                stringResource(R.string.storageDetails_largeBullet4),
                stringResource(R.string.storageDetails_largeBullet5)
            )
        )
    }
}

@Composable
fun StorageContainerDetailsItem(image: Painter, title: String, bullets: List<String>) {
    // Because the indent is in sp, it scales with the user's font size.
    val bulletIndent = 12.sp

    // Hanging indent so wrapped bullet lines align past the bullet mark
    val paragraphStyle = ParagraphStyle(textIndent = TextIndent(restLine = bulletIndent))
    // A null contentDescription makes accessibility services skip the image; the subtitle below
    // carries the meaning.
    Image(painter = image,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth())
    Text(text = title,
        style = MaterialTheme.typography.h4.copy(fontWeight = FontWeight.ExtraBold),
        modifier = Modifier.padding(top=12.dp, bottom=4.dp)
    )
    // Each bullet is wrapped in its own ParagraphStyle span, which makes it a separate paragraph,
    // so no newline is appended. An empty list gives empty text but keeps the 48.dp bottom gap.
    Text(buildAnnotatedString {
        bullets.forEach {
            withStyle(style = paragraphStyle) {
                // Only the first line of each bullet starts with this mark and a tab.
                append ("\u2022")
                append ("\t")
                append(it)
            }
        }}, modifier = Modifier.padding(bottom = 48.dp)
    )
}
