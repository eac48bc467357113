/*
 * Renders a dismissible in-app review prompt from a view model's state and logs an analytics event
 * when the prompt appears. ReviewPromo reads the state flow and draws nothing while the state is
 * null. It shows the card only when the state says shown and the caller has not passed hidden. The
 * state's positive flag picks between two layouts that differ in wording and in how the review
 * action looks. Both layouts send taps to the view model's clickReview, and the close button goes
 * to clickClose.
 */
package com.elrilor.resident.reviews.ui

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.core.domain.AnalyticsUtil
import com.elrilor.resident.core.ui.CloseButton
import com.elrilor.resident.core.ui.FetchCard
import com.elrilor.resident.core.ui.FetchTheme
import com.elrilor.resident.core.ui.SlowAnimatedVerticalVisibility

@Composable
fun ReviewPromo(viewModel: ReviewPromoViewModel, hidden: Boolean = false) {
    // collectAsState recomposes this function on every state emission. A null value returns early,
    // so nothing is drawn and no event is logged.
    val state = viewModel.state.collectAsState().value ?: return

    if (state.shown && !hidden) {
        // Keyed on Unit, the effect runs once each time this branch enters composition. The event
        // is logged again if the promo is hidden and later shown, but not on ordinary
        // recompositions.
        LaunchedEffect(Unit) {
            // Report that the promo was shown to the current user
            val bundle = Bundle()
            bundle.putString("userId", AnalyticsUtil.userId)
            AnalyticsUtil.firebaseAnalytics.logEvent("review_shown", bundle)
        }
    }

    FetchTheme {
        // Uses the same shown-and-not-hidden condition as the analytics block, so the logged event
        // matches what the user actually sees.
        SlowAnimatedVerticalVisibility(state.shown && !hidden) {
            FetchCard(
                backgroundColor = MaterialTheme.colors.surface,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                elevation = 4.dp,
            ) {
                CloseButton(
                    onClick = viewModel::clickClose,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 16.dp, end = 16.dp),
                )

                // Both branches receive clickReview; only the copy and the style of the review
                // control differ.
                when (state.positive) {
                    true -> ReviewPromoPositive(
                        onClickReview = viewModel::clickReview
                    )
                    false -> ReviewPromoNegative(
                        onClickReview = viewModel::clickReview
                    )
                }
            }
        }
    }
}

@Composable
fun ReviewPromoPositive(onClickReview: () -> Unit = {}) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 34.dp, vertical = 16.dp)
    ) {
        Text(
            stringResource(R.string.reviewPromo_Title),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5,
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterHorizontally)
        )
        // The description takes 70% of the width left after the column's 34dp side padding. For
        // example, a 360dp screen leaves 292dp, so the text is about 204dp wide, and the bottom
        // padding applies inside that width.
        Text(
            stringResource(R.string.reviewPromo_Description),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
            modifier = Modifier
                .fillMaxWidth(fraction = 0.7f)
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 16.dp),
        )

        // The positive review action is a whole card acting as a button, capped at 240dp wide and
        // centred, so it does not stretch on wide screens.
        FetchCard(
            modifier = Modifier
                .widthIn(max = 240.dp)
                .align(Alignment.CenterHorizontally),
            backgroundColor = MaterialTheme.colors.primaryVariant,
            contentModifier = Modifier.padding(16.dp),
            elevation = 4.dp,
            onClick = onClickReview,
        ) {
            Text(
                stringResource(R.string.reviewPromo_ReviewButtonPositive),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(
                    color = MaterialTheme.colors.secondary,
                    textDecoration = TextDecoration.Underline,
                ),
                modifier = Modifier
                    .align(Alignment.Center)
            )
        }
    }
}

@Composable
fun ReviewPromoNegative(onClickReview: () -> Unit = {}) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 34.dp, vertical = 16.dp)
    ) {
        Text(
            stringResource(R.string.reviewPromo_TitleNegative),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5,
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterHorizontally)
        )

        Text(
            stringResource(R.string.reviewPromo_DescriptionNegative),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
            modifier = Modifier
                .fillMaxWidth(fraction = 0.7f)
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 16.dp),
        )

        // Here the review action is a plain underlined text rather than a card, so the tap area is
        // only the text's own bounds.
        Text(
            stringResource(R.string.reviewPromo_ReviewButtonNegative),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(
                color = MaterialTheme.colors.secondary,
                textDecoration = TextDecoration.Underline,
            ),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable(
                    onClick = onClickReview,
                ),
        )
    }
}
