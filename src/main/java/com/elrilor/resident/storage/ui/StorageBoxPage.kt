/*
 * Draws one pager page for the product at the given index: a box image above a caption that can
 * switch the page between its interior photo and its dimensions view. A saveable boolean holds
 * that choice. It feeds getBinResource and the caption text, and clicking the caption flips it
 * through ToggleWhatFitsAction when the box type reports an interior image. BUNDLE boxes always
 * pass false when picking their image.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchColors
import com.elrilor.resident.storage.domain.StorageBoxSize
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope

@ExperimentalPagerApi
@Composable
fun PagerScope.StorageBoxPage(
    page: Int,
    viewState: StorageCartViewState.StorageCartContentViewState,
) {
    // The flag is saveable, so it survives configuration changes, and each composed page keeps its
    // own copy.
    val showWhatFits: MutableState<Boolean> = rememberSaveable(init = ShowWhatFitsInit)
    // page indexes products directly, so it must lie in 0 until products.size or the lookup
    // throws.
    val product = viewState.products[page]

    // The last box size never shows its interior image
    val binResource = when (product.boxType) {
        // The when has no else, so a new StorageBoxSize value will not compile until it gets a
        // branch here.
        StorageBoxSize.SMALL, StorageBoxSize.MEDIUM, StorageBoxSize.LARGE -> getBinResource(showWhatFits.value, product.boxType)
        StorageBoxSize.BUNDLE -> getBinResource(false, product.boxType)
    }

    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = binResource),
            contentDescription = null,
            modifier = Modifier
                .height(250.dp)
                .padding(vertical = 12.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
        Column(
            modifier = Modifier.padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Branches run in order. With no interior image, the caption is contentRes, or nameRes
            // when that is null. An open interior view offers the dimensions caption,
            // hidePhotoCaption blanks it, and otherwise the caption is the see-what-fits prompt.
            val toggleCaption = when {
                !product.boxType.interiorImageAvailable -> stringResource(product.boxType.contentRes ?: product.boxType.nameRes)
                showWhatFits.value -> { stringResource(R.string.storageSelect_showDimens) }
                product.options.hidePhotoCaption -> {""}
                else -> { stringResource(R.string.storageSelect_seeWhatFits) }
            }
            val toggleActions = if (product.boxType.interiorImageAvailable) {
                // The handler is remembered per state object so it is not rebuilt on each
                // recomposition, and indication = null draws no ripple.
                Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = remember(showWhatFits) { ToggleWhatFitsAction(showWhatFits) }
                    )
            } else {
                Modifier
            }
            // The click modifier comes after the padding, so the tappable area is the full width
            // below the 8dp top gap.
            Text(
                text = toggleCaption,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .then(toggleActions),
                color = FetchColors.primary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
    }
}
