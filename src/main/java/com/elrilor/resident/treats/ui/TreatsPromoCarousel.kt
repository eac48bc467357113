/*
 * Shows a promo card with a header, a swipeable row of logo images loaded from URL strings, page
 * dots, body text and an offers button. One pager state drives the pager, its indicator and two
 * effects. Current-page changes go out through onLogoChanged, and a non-null
 * currentDisplayedItemIndex from the caller animates the pager to that page. The close and offers
 * actions are passed straight to their buttons.
 */
package com.elrilor.resident.treats.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.Blue900
import com.elrilor.resident.core.ui.CloseButton
import com.elrilor.resident.core.ui.FetchCard
import com.elrilor.resident.core.ui.FetchTypography
import com.elrilor.resident.core.ui.PillButton
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TreatsPromoCarousel(
    logos: List<String>,
    currentDisplayedItemIndex: Int?,
    onLogoChanged: (Int) -> Unit,
    onCloseButton: () -> Unit,
    onSeeOffers: () -> Unit,
    modifier: Modifier = Modifier
) {
    val typography = FetchTypography
    FetchCard(modifier = modifier, backgroundColor = MaterialTheme.colors.surface) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A Box lets the title stay centered across the full width while the close button
            // overlaps it in the top-end corner, so the button does not push the title off center.
            Box(modifier = Modifier.fillMaxWidth()) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(id = R.string.treatsPromo_header),
                    color = Blue900,
                    style = typography.h5
                )
                CloseButton(
                    onCloseButton,
                    Modifier.align(Alignment.TopEnd)
                )
            }
            Spacer(modifier = Modifier.height(24.dp))

            // This state is remembered across recompositions. Both effects, the pager and the
            // indicator all read the same instance, so the dots and callbacks always match the
            // visible page.
            val pagerState = rememberPagerState()

            // Reports every page change made by the user
            LaunchedEffect(pagerState) {
                // snapshotFlow emits the current page once when collection starts, usually 0, and
                // again on each later change. Programmatic scrolls from the effect below also
                // reach onLogoChanged.
                snapshotFlow {
                    pagerState.currentPage
                }.collect { currentPage ->
                    onLogoChanged(currentPage)
                }
            }

            // Follows the externally selected page, if any
            LaunchedEffect(currentDisplayedItemIndex) {
                // The effect restarts only when the index value changes, so passing the same index
                // again does not scroll again. Null leaves the pager where the user put it.
                if (currentDisplayedItemIndex != null) {
                    pagerState.animateScrollToPage(currentDisplayedItemIndex)
                }
            }

            // With 40dp horizontal content padding, neighboring logos peek in at the edges, and
            // 24dp separates pages. An empty logos list gives a pager with no pages.
            HorizontalPager(
                count = logos.size,
                modifier = Modifier.height(50.dp),
                state = pagerState,
                itemSpacing = 24.dp,
                contentPadding = PaddingValues(horizontal = 40.dp)
            ) { index ->
                val painter = rememberImagePainter(
                    data = logos[index],
                    imageLoader = LocalImageLoader.current
                )
                // Fit scales each logo to fit inside the 50dp-high page without cropping.
                Image(
                    painter = painter,
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.fillMaxSize()
                )
            }

            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier.padding(vertical = 16.dp)
            )

            Text(
                modifier = Modifier,
                text = stringResource(R.string.treatsPromo_body),
                style = typography.subtitle2,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The button takes 70% of the column's inner width, the card width minus 32dp of
            // padding.
            PillButton(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .height(48.dp),
                onClick = onSeeOffers
            ) {
                Text(
                    text = stringResource(R.string.treatsPromo_button)
                )
            }
        }
    }
}
