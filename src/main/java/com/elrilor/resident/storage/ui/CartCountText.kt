/*
 * Renders the cart's item count as centered, white, semibold text, read from the content view
 * state given at construction, so a count of 3 shows as "3".
 */
package com.elrilor.resident.storage.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

class CartCountText(
    private val viewState: StorageCartViewState.StorageCartContentViewState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = viewState.cartItemCount.toString(),
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }
}
