/*
 * Renders the details of one package as a scrollable card, either inside a dialog or on its own.
 * PackageDetailsDialog applies the app theme and a Dialog, then hands off to
 * PackageDetailsContent. PackageDetailsContent reads everything from a single
 * PackageDetailsViewState and lays it out from top to bottom: date, status, optional scheduled
 * window and substatus, package card, two photo sections driven by ViewResult, an optional
 * schedule button and a report-problem link. Apart from scroll position it keeps no state, so a
 * new state object simply redraws the card. User actions leave only through the openScheduling and
 * openSupport callbacks.
 */
package com.elrilor.resident.packages.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.rememberImagePainter
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.core.ui.FetchCard
import com.elrilor.resident.core.ui.FetchTheme
import com.elrilor.resident.core.ui.Gray500
import com.elrilor.resident.core.ui.PillButton
import com.elrilor.resident.core.ui.ViewResult
import com.elrilor.resident.core.ui.composableText
import com.elrilor.resident.core.ui.composableTextSafe

/**
 * FetchTheme wraps the Dialog, so the dialog's content is drawn with the app theme. The dismiss
 * callback is passed straight to Dialog. Because openSupport defaults to an empty lambda, callers
 * that omit it get a report link that does nothing when tapped.
 */
@Composable
fun PackageDetailsDialog(
    state: PackageDetailsViewState,
    onDismissRequest: () -> Unit,
    openScheduling: () -> Unit,
    openSupport: () -> Unit = {},
) {
    FetchTheme {
        Dialog(onDismissRequest) {
            PackageDetailsContent(state, openScheduling, openSupport)
        }
    }
}

/**
 * Sets up no dialog or theme of its own, so a direct call is styled by whatever theme the caller
 * provides.
 */
@Composable
fun PackageDetailsContent(
    state: PackageDetailsViewState,
    openScheduling: () -> Unit,
    openSupport: () -> Unit
) {
    FetchCard(
        backgroundColor = MaterialTheme.colors.surface,
        modifier = Modifier.padding(vertical = 24.dp)
    ) {
        // verticalScroll comes before padding, so the 24 dp inset sits inside the scrolling area
        // and moves with the content. Scrolling matters here because two photos of up to 1000 dp
        // each can easily exceed the card's height.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Dims the date to 70% of the body1 text colour so it reads as secondary to the status
            // below it.
            Text(
                text = composableTextSafe(state.dateText),
                style = MaterialTheme.typography.body1.copy(
                    color = MaterialTheme.typography.body1.color.copy(alpha = 0.7f)
                )
            )

            Text(
                text = composableTextSafe(state.statusText),
                style = MaterialTheme.typography.h5.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )

            // composableText can return null, and in that case no Text is emitted, so no empty gap
            // is left. The date and status above always draw through composableTextSafe.
            state.scheduledWindowText.composableText()?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.h5.copy(
                        fontWeight = FontWeight.Normal
                    )
                )
            }

            state.substatusText.composableText()?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.body2.copy(color = Gray500)
                )
            }

            Text(
                text = stringResource(R.string.packageDetails_packageInfoHeader),
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
            )

            // The package card is centred even though the column aligns its other children to the
            // start.
            PackageCard(
                state = state.packageInfo,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            // In Loading a centred spinner is shown, and in Success a header plus an image loaded
            // by Coil from result.data. Any other ViewResult case draws nothing and shows no
            // message, so the section simply disappears.
            when (val result = state.deliveryReceiptUrl) {
                is ViewResult.Loading -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = 16.dp)
                    )
                }
                is ViewResult.Success -> {
                    Text(
                        text = stringResource(R.string.packageDetails_deliveryReceiptHeader),
                        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                        style = MaterialTheme.typography.h6
                    )
                    // heightIn keeps the image box between 250 and 1000 dp whatever the picture's
                    // own size, so a very tall photo is capped at 1000 dp.
                    Image(
                        painter = rememberImagePainter(result.data),
                        contentDescription = stringResource(R.string.accessibilityDesc_deliveryReceiptImage),
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .heightIn(min = 250.dp, max = 1000.dp)
                            .padding(horizontal = 8.dp, vertical = 8.dp)
                    )
                }
                else -> {
                    // Do nothing
                }
            }

            // Follows the same rules as the receipt section but is evaluated separately, so both
            // spinners can appear at once while both photos load.
            when (val result = state.packageLabelPhotoUrl) {
                is ViewResult.Loading -> {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = 16.dp)
                    )
                }
                is ViewResult.Success -> {
                    Text(
                        text = stringResource(R.string.packageDetails_packageLabelHeader),
                        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                        style = MaterialTheme.typography.h6
                    )
                    Image(
                        painter = rememberImagePainter(result.data),
                        contentDescription = stringResource(R.string.accessibilityDesc_packageLabelImage),
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .heightIn(min = 250.dp, max = 1000.dp)
                            .padding(horizontal = 8.dp, vertical = 8.dp)
                    )
                    // The help text is drawn only in the Success case, directly under the label
                    // photo.
                    Text(
                        text = stringResource(R.string.packageDetails_packageLabelHelpText),
                        modifier = Modifier.padding(bottom = 16.dp)
                    )
                }
                else -> {
                    // Do nothing
                }
            }

            // The button exists only when showScheduleButton is true, and it passes openScheduling
            // directly as its click handler.
            if (state.showScheduleButton) {
                PillButton(
                    onClick = openScheduling,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 24.dp)
                ) {
                    // The empty contentDescription leaves the button's meaning to the text next to
                    // it.
                    Icon(
                        painter = painterResource(R.drawable.ic_schedule_indicator),
                        contentDescription = "",
                        modifier = Modifier.padding(start = 8.dp, top = 4.dp, bottom = 4.dp, end = 4.dp)
                    )
                    Text(
                        composableTextSafe(state.scheduleButtonText),
                        modifier = Modifier.padding(end = 8.dp)
                    )
                }
            }
            // The report link is always shown, whatever the state. ClickableText hands its onClick
            // the character offset that was tapped; this offset is ignored, so a tap anywhere on
            // the text calls openSupport.
            val errorString = stringResource(R.string.packageDetails_action_reportProblem)
            ClickableText(
                text = AnnotatedString(errorString),
                modifier = Modifier
                    .padding(top = 32.dp)
                    .align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = FetchColors.primary,
                    fontWeight = FontWeight.SemiBold
                ),
                onClick = {
                    openSupport.invoke()
                }
            )
        }
    }
}
