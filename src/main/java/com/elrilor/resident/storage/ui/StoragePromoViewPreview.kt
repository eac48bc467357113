/*
 * Renders a design-time preview of the storage promo content on a full-screen blue background. It
 * passes a fixed state and no-op callbacks, so the layout can be inspected without a view model.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.elrilor.resident.core.ui.BackgroundBlue

@Preview(showBackground = true)
@Composable
fun StoragePromoViewPreview() {
    Box(
        Modifier
            .fillMaxSize()
            .background(BackgroundBlue),
        contentAlignment = Alignment.TopStart
    ) {
        // The sample state has storage but an unseen promo, plus a sample building name and base
        // price.
        StoragePromoContent(
            StoragePromoViewState(
                hasStorage = true,
                hasSeenPromo = false,
                buildingName = "Nakatomi Plaza",
                basePrice = 9.99
            ),
            closeSheet = {},
            onClickGetStarted = {}
        )
    }
}
