/*
 * Renders a package summary card with the sender logo on the left, falling back to a package icon
 * plus the sender name. The carrier name and selectable tracking text sit on the right. Everything
 * shown comes from PackageCardViewState, and a carrier-label callout can be appended below. A
 * remembered showSenderName flag is shared between the Coil request listener and the layout: a
 * successful logo load hides the name and a failed load shows it. PackageCard places
 * PackageCardCarrierLabelCallout at the bottom of its Column, so the callout's Divider and Row
 * stack under the main body.
 */
package com.elrilor.resident.packages.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.request.ImageResult
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchCard
import com.elrilor.resident.core.ui.FetchTheme
import com.elrilor.resident.core.ui.Gray100

/**
 * The modifier and alignment apply to an outer Box, so alignment positions the card within
 * whatever space the caller's modifier gives it. onClick is handed unchanged to FetchCard, null
 * included.
 */
@Composable
fun PackageCard(
        state: PackageCardViewState,
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.TopCenter,
        showCarrierLabelCallout: Boolean = false,
        onClick: (() -> Unit)? = null
) {
    FetchTheme {
        // The top-level container for the card, placing it according to the given alignment.
        Box(modifier, contentAlignment = alignment) {
            // Inset container around the card.
            Box(
                modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .wrapContentWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                FetchCard(
                        backgroundColor = Gray100,
                        elevation = 4.dp,
                        onClick = onClick
                ) {
                    // IntrinsicSize.Max sizes the column to its widest child's intrinsic width,
                    // which is in practice the main row clamped between 250 and 500 dp. The
                    // callout's fillMaxWidth Row and Divider then match that width instead of
                    // stretching to the screen.
                    Column(
                            modifier = Modifier
                                .width(IntrinsicSize.Max),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                    ) {
                        // The main body of the card.
                        Row(
                                modifier = Modifier
                                        .padding(16.dp)
                                        .widthIn(min = 250.dp, max = 500.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                        ) {
                            // The sender name is shown when there is no logo or the logo fails to load.
                            var showSenderName by remember { mutableStateOf(state.senderLogoUrl == null) }

                            // The sender logo and, if needed, the sender name.
                            Column(
                                    modifier = Modifier
                                        .height(56.dp)
                                        .align(Alignment.CenterVertically),
                                    horizontalAlignment = Alignment.Start
                            ) {
                                // A Coil painter is built only when a logo URL exists. Without a
                                // URL the local package icon is drawn directly, and showSenderName
                                // began as true, so the name appears beneath it.
                                val senderLogoPainter = if (state.senderLogoUrl != null) {
                                    // The error drawable is the same package icon used when there
                                    // is no URL, so a broken logo looks like a missing one. The
                                    // listener's callbacks write the remembered flag, which
                                    // triggers recomposition of this column.
                                    rememberImagePainter(
                                            request = ImageRequest
                                                    .Builder(LocalContext.current)
                                                    .data(state.senderLogoUrl)
                                                    .fallback(R.drawable.ic_package)
                                                    .error(R.drawable.ic_package)
                                                    .listener(object : ImageRequest.Listener {
                                                        // Start and cancel leave showSenderName unchanged,
                                                        // so a cancelled request keeps whatever the flag
                                                        // already held.
                                                        override fun onStart(request: ImageRequest) {}
                                                        override fun onCancel(request: ImageRequest) {}
                                                        // A loaded logo identifies the sender, so the name
                                                        // text is hidden.
                                                        override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
                                                            showSenderName = false
                                                        }
                                                        // On failure the fallback icon cannot identify the
                                                        // sender, so the name is shown beneath it.
                                                        override fun onError(request: ImageRequest, throwable: Throwable) { showSenderName = true }
                                                    })
                                                    .build(),
                                            imageLoader = LocalImageLoader.current
                                    )
                                } else {
                                    painterResource(R.drawable.ic_package)
                                }
                                // Inside the fixed 56 dp column, weight(1f) gives the image
                                // whatever height the name text leaves over. The image fills all
                                // 56 dp when the name is hidden, and shrinks when the name is
                                // shown.
                                Image(
                                    painter = senderLogoPainter,
                                    contentDescription = state.senderName,
                                    modifier = Modifier
                                            .weight(1f)
                                            .widthIn(max = 80.dp)
                                            .align(Alignment.CenterHorizontally)
                                )
                                if (showSenderName) {
                                    // A null senderName still renders an empty Text. That Text
                                    // keeps its line height, so the image stays the same size
                                    // either way.
                                    Text(text = state.senderName ?: "")
                                }
                            }

                            // The parent Row's SpaceBetween pushes this column to the far end. The
                            // 8 dp start padding keeps long carrier or tracking text from touching
                            // the logo column.
                            Column(
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .wrapContentHeight()
                                        .wrapContentWidth()
                                        .padding(start = 8.dp),
                                    horizontalAlignment = Alignment.End
                            ) {
                                // toString() turns whatever type carrierName holds into display
                                // text. End alignment keeps it flush right with the tracking text
                                // below.
                                Text(
                                        modifier = Modifier.wrapContentWidth(),
                                        textAlign = TextAlign.End,
                                        text = state.carrierName.toString(),
                                        style = MaterialTheme.typography.subtitle1
                                                .copy(fontWeight = FontWeight.Bold)
                                )

                                // The selection container lets the user long-press to select and
                                // copy the tracking number. When trackingText is null, the
                                // localized no-tracking message is shown in its place.
                                SelectionContainer {
                                    Text(
                                            modifier = Modifier.wrapContentWidth(),
                                            textAlign = TextAlign.End,
                                            text = state.trackingText
                                                    ?: stringResource(R.string.packageDetails_noTrackingNumber),
                                            style = MaterialTheme.typography.subtitle2
                                    )
                                }
                            }
                        }
                        // Conditional UI, if the package uses a carrier-printed label
                        if (showCarrierLabelCallout) {
                            // The callout appears only when the caller sets the flag. Because it
                            // is emitted inside the intrinsic-width Column, it never widens the
                            // card.
                            PackageCardCarrierLabelCallout()
                        }
                    }
                }
            }
        }
    }
}

/**
 * It emits two sibling nodes and no container, so it relies on its caller's layout for stacking.
 * In PackageCard that layout is a Column.
 */
@Composable
fun PackageCardCarrierLabelCallout() {

    // The Divider separates the callout from the card body and spans the column's width.
    Divider()

    // With fillMaxWidth inside the intrinsic-width column, Arrangement.End places the header and
    // icon flush with the card's right edge, under the tracking text.
    Row(modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
    ) {
        Text(
                stringResource(R.string.packageDetails_packageLabelHeader),
                modifier = Modifier
                        .padding(horizontal = 4.dp)
        )
        val iconPainter = painterResource(R.drawable.ic_carrier_label)
        // The content description is null because the preceding header text already conveys the
        // meaning. A screen reader would otherwise announce the label twice.
        Icon(
                painter = iconPainter,
                contentDescription = null,
                modifier = Modifier
                        .align(Alignment.CenterVertically)
        )
    }
}
