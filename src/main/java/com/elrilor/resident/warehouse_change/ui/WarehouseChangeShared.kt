/*
 * Provides two composables for the warehouse change screens. WarehouseAddressBox reads the address
 * fields from the view model's state flow and shows them in a card, with a copy button that puts
 * the view model's copy label and content on the clipboard and then shows a short toast.
 * WarehouseChangeHighlightedTitleText joins two string resources into one text and colours the
 * second part with the theme's primary colour. The two composables share no state.
 */
package com.elrilor.resident.warehouse_change.ui

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchCard
import com.elrilor.resident.core.ui.FetchTextButton
import com.elrilor.resident.core.ui.Gray100
import com.elrilor.resident.core.ui.copyToClipboard

@Composable
public fun WarehouseAddressBox(viewModel: WarehouseChangeAddressViewModel, modifier: Modifier = Modifier, showCurrentAddressOnly: Boolean = false) {
    // collectAsState keeps this composable subscribed to the flow while it is in composition, so
    // each new state value redraws the address lines.
    val state by viewModel.state.collectAsState()
    // The context is read here because the button's onClick lambda runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    // The current-address-only card uses a neutral background
    val cardColor = if (!showCurrentAddressOnly) MaterialTheme.colors.primaryVariant else Gray100

    // The caller's modifier comes first in the chain, and the card's own padding and full width
    // are added after it.
    FetchCard(
        cardColor,
        modifier
            .padding(4.dp)
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        // Using a Box rather than a Row makes the copy button sit on top of the address column in
        // its top-right corner instead of taking its own space.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .padding(horizontal = 8.dp, vertical = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Address Information
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The four fields are shown in a fixed order, one per line, and only addressTwo is
                // bold.
                Text(text = state.name)
                Text(text = state.addressOne)
                Text(
                    text = state.addressTwo,
                    fontWeight = FontWeight.Bold,
                )
                Text(text = state.cityStateZip)
            }

            // Copy Button at the Top End
            FetchTextButton(
                modifier = Modifier.align(Alignment.TopEnd),
                padding = PaddingValues(
                    start = 8.dp,
                    end = 8.dp
                ),
                buttonText = stringResource(R.string.warehouseChangePromo_actionCopy),
                onClick = {
                    copyToClipboard(context, viewModel.copyLabel, viewModel.copyContent)
                    Toast.makeText(context, R.string.warehouseChange_CopyToast, Toast.LENGTH_SHORT).show()
                }
            )
        }
    }
}

/**
 * By default the title is centred and uses the h6 typography, but callers can override both.
 */
@Composable
public fun WarehouseChangeHighlightedTitleText(modifier: Modifier, textAlign: TextAlign = TextAlign.Center, style: TextStyle = MaterialTheme.typography.h6){
    // The two parts are joined with no separator, so any space between them must come from the
    // string resources.
    val titleA = stringResource(id = R.string.warehouseChangePromo_titleA)
    val titleB = stringResource(id = R.string.warehouseChangePromo_titleB)

    val annotatedString = buildAnnotatedString {
        append(titleA)
        // The span only changes the colour, so titleB keeps the font, size and weight from the
        // style passed to Text.
        withStyle(style = SpanStyle(color = MaterialTheme.colors.primary)) {
            append(titleB)
        }
    }

    Text(
        text = annotatedString,
        modifier = modifier,
        textAlign = textAlign,
        style = style
    )
}
