/*
 * Draws a centered bold caption for one box price from its box type's label resource, and dims it
 * to Gray600 unless that price equals the one held in the shared selection state.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.elrilor.resident.core.ui.Gray600
import com.elrilor.resident.storage.domain.Price

@Composable
fun BoxLabel(
    product: Price.BoxPrice,
    selectedBox: MutableState<Price.BoxPrice>,
) {
    Text(
        text = stringResource(product.boxType.labelRes),
        color = if (product == selectedBox.value) {
            Color.Unspecified
        } else {
            Gray600
        },
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}
