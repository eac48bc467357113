/*
 * Shows a full-screen promotional bottom sheet with a header, images, a price line, three
 * title-and-body rows, a close button and a call-to-action button. StoragePromoSheet connects the
 * view model and the sheet controller to the stateless StoragePromoContent. It marks the promo as
 * shown and expands the sheet on entry. Both buttons hide the sheet and log an analytics event
 * with the user id, and the call-to-action also navigates to the Storage route.
 * StoragePromoValueProp lays out one title-and-body row.
 */
package com.elrilor.resident.storage.ui

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elrilor.resident.R
import com.elrilor.resident.app.ui.RootNavigation
import com.elrilor.resident.core.domain.AnalyticsUtil
import com.elrilor.resident.core.ui.BackgroundBlue
import com.elrilor.resident.core.ui.Blue200
import com.elrilor.resident.core.ui.RoundCloseButton
import com.elrilor.resident.core.ui.launchNavigation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Composable
fun StoragePromoSheet(viewModel: StoragePromoViewModel, setSheetState: suspend (ModalBottomSheetValue) -> Unit) {
    // Mark the promo as seen and expand the sheet once
    LaunchedEffect(true) {
        // The effect is keyed on the constant true, so recompositions never rerun it. It runs
        // again only if the sheet leaves composition and comes back.
        viewModel.onPromoShown()
        // setSheetState is a suspend function, so it can run here inside the effect's coroutine.
        setSheetState(ModalBottomSheetValue.Expanded)
    }

    // The click callbacks are not suspend functions, so hiding the sheet is launched in this
    // scope. Those coroutines are cancelled when the composable leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Box(Modifier.background(BackgroundBlue, shape = RectangleShape).fillMaxSize()) {
        // collectAsState subscribes to viewState, and each new value recomposes the content. In
        // both callbacks the hide is launched but not awaited, so logging and navigation do not
        // wait for the sheet animation.
        StoragePromoContent(
            state = viewModel.viewState.collectAsState().value,
            closeSheet = {
                coroutineScope.launch { setSheetState(ModalBottomSheetValue.Hidden) }
                Bundle().also {
                    // The close and get-started paths build the same one-key Bundle and differ
                    // only in the event name.
                    it.putString("userId", AnalyticsUtil.userId)
                    AnalyticsUtil.firebaseAnalytics.logEvent("storage_promo_whats_new_dismiss", it)
                }
            },
            onClickGetStarted = {
                coroutineScope.launch { setSheetState(ModalBottomSheetValue.Hidden) }
                Bundle().also {
                    it.putString("userId", AnalyticsUtil.userId)
                    // After logging, launchNavigation on the view model opens the Storage route
                    // while the hide is still in progress.
                    AnalyticsUtil.firebaseAnalytics.logEvent("storage_promo_whats_new", it)
                }
                viewModel.launchNavigation(route = RootNavigation.Storage.route)
            }
        )
    }
}

/**
 * Keeps no state of its own, so it can be rendered from any StoragePromoViewState and any pair of
 * callbacks.
 */
@Composable
fun StoragePromoContent(state: StoragePromoViewState, closeSheet: () -> Unit, onClickGetStarted: () -> Unit) {

    // The outer Box lets the Button sit over the bottom of the scrolling column rather than
    // scrolling with it.
    Box(Modifier.fillMaxWidth(1f)) {

        // The extra 64dp of bottom padding adds trailing space, so the last row can scroll clear
        // of the overlaid button.
        Column(
            Modifier.fillMaxWidth(1f).verticalScroll(rememberScrollState()).padding(vertical = 18.dp).padding(bottom = 64.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // weight(1f) gives the header column all the width the close button leaves free.
            Row(Modifier.fillMaxWidth(1f)) {
                Column(Modifier.padding(start = 36.dp).weight(1f), horizontalAlignment = Alignment.Start) {

                    // The inner Box uses matchParentSize, so its size comes from the label Text.
                    // The 6dp vertical inset makes the pill shorter than the text box, and 50%
                    // corners round it into a capsule.
                    Box(Modifier.align(Alignment.CenterHorizontally)) {
                        Box(
                            Modifier.matchParentSize().padding(vertical = 6.dp)
                                .background(MaterialTheme.colors.primaryVariant, RoundedCornerShape(50))
                        )
                        // The 12dp horizontal padding widens the Box, and with it the pill, beyond
                        // the text itself.
                        Text(
                            stringResource(R.string.storagePromo_new_label),
                            Modifier.align(Alignment.Center).padding(horizontal = 12.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
                        )
                    }

                    Text(
                        stringResource(R.string.storagePromo_title),
                        Modifier.fillMaxWidth(1f),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h4.copy(
                            color = MaterialTheme.colors.primary, fontWeight = FontWeight.ExtraBold
                        )
                    )
                    // A null buildingName is formatted as an empty string.
                    Text(
                        stringResource(R.string.storagePromo_nowAvailable_label, state.buildingName ?: ""),
                        Modifier.fillMaxWidth(1f),
                        textAlign = TextAlign.Center
                    )

                }

                RoundCloseButton(
                    onClick = closeSheet,
                    modifier = Modifier.padding(end = 12.dp)
                )
            }

            // A null contentDescription marks the image as decorative for accessibility services.
            Image(
                painterResource(R.drawable.ic_storage_characters), null,
                modifier = Modifier.padding(vertical = 24.dp)
            )

            // Capping the width at 280dp keeps the description lines short on wide screens.
            Column(Modifier.widthIn(max = 280.dp), horizontalAlignment = Alignment.Start) {
                Text(
                    stringResource(R.string.storagePromo_description_subtitle), Modifier.padding(bottom = 8.dp),
                    textAlign = TextAlign.Center, style = MaterialTheme.typography.h5
                )
                // The body text is followed directly by the price in bold, inside one annotated
                // string.
                Text(buildAnnotatedString {
                    append(stringResource(R.string.storagePromo_description_body))
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        // A null basePrice falls back to the literal 9.99 before formatting.
                        append(stringResource(R.string.storagePromo_description_priceFormat, state.basePrice ?: 9.99))
                    }
                }, textAlign = TextAlign.Center)
                Text(
                    stringResource(R.string.storagePromo_directToDoor_title),
                    Modifier.fillMaxWidth(1f).padding(top = 24.dp, bottom = 8.dp).padding(horizontal = 24.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h4.copy(
                        color = MaterialTheme.colors.primary, fontWeight = FontWeight.ExtraBold
                    )
                )
            }

            // align(Alignment.Start) overrides the column's centering. The 12dp start and 48dp end
            // padding shift the image toward the left edge.
            Image(
                painterResource(R.drawable.ic_storage_truck), null,
                Modifier.fillMaxWidth(1f).padding(vertical = 24.dp).padding(start = 12.dp, end = 48.dp)
                    .align(Alignment.Start)
            )

            // The 3dp dividers appear only between the three rows, not before the first or after
            // the last.
            Column(Modifier.padding(horizontal = 24.dp, vertical = 0.dp), horizontalAlignment = Alignment.Start) {
                StoragePromoValueProp(
                    stringResource(R.string.storagePromo_valueProp1_title),
                    stringResource(R.string.storagePromo_valueProp1_body)
                )
                Divider(Modifier.height(3.dp), color = Blue200)
                StoragePromoValueProp(
                    stringResource(R.string.storagePromo_valueProp2_title),
                    stringResource(R.string.storagePromo_valueProp2_body)
                )
                Divider(Modifier.height(3.dp), color = Blue200)
                StoragePromoValueProp(
                    stringResource(R.string.storagePromo_valueProp3_title),
                    stringResource(R.string.storagePromo_valueProp3_body)
                )
            }

        }

        // The button is 80% of the Box width and centered at the bottom, and its 24dp bottom
        // padding lifts it off the edge.
        Button(
            onClick = onClickGetStarted,
            Modifier.fillMaxWidth(0.8f).align(Alignment.BottomCenter).padding(bottom = 24.dp),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primaryVariant),
            content = { Text(stringResource(R.string.storagePromo_button)) }
        )

    }

}

@Composable
fun StoragePromoValueProp(title: String, body: String) {
    // Each row is at least 100dp tall, with both texts centered vertically.
    Row(
        Modifier.heightIn(min = 100.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weights 1.4 and 2 split the row width, so the title gets 1.4/3.4 (about 41%) and the
        // body about 59%. The 24dp padding is applied inside each share.
        Text(title, Modifier.weight(1.4f).padding(24.dp), fontWeight = FontWeight.Bold, fontSize = 18.sp)
        Text(body, Modifier.weight(2f).padding(end = 24.dp))
    }
}
