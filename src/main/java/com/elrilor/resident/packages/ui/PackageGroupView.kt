/*
 * Renders a group of package cards. A single card fills the width and is either centred, or inset
 * 24dp and held to three quarters width at the start. Two or more cards, or none, get a bold count
 * header over a horizontally scrolling row of cards. Each card's tap reports its list index
 * through onClick, so callers can map it back into PackageGroupViewState.packageSummaryModels.
 */
package com.elrilor.resident.packages.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elrilor.resident.R

/**
 * centeredOnSingle only affects the single-card layout, and textColor only colours the count
 * header.
 */
@Composable
fun PackageGroupView(
    state: PackageGroupViewState,
    onClick: (Int) -> Unit,
    centeredOnSingle: Boolean = true,
    textColor: Color = contentColorFor(MaterialTheme.colors.surface),
) {
    // Only exactly one model takes this path. An empty list falls to the else branch and shows a
    // "0" header over an empty row.
    if (state.packageSummaryModels.size == 1) {
        Box(
            modifier = Modifier.fillMaxWidth(1f)
                .padding(start = if (centeredOnSingle) 0.dp else 24.dp)
                .wrapContentHeight(),
            contentAlignment = (if (centeredOnSingle) Alignment.Center
            else Alignment.CenterStart)
        ) {
            // With centeredOnSingle false, the card spans 0.75 of the box's width after the box's
            // 24dp start padding.
            PackageCard(state.packageSummaryModels[0],
                if (centeredOnSingle) Modifier.fillMaxWidth(1f)
                else Modifier.fillMaxWidth(0.75f),
                if (centeredOnSingle) Alignment.TopCenter
                else Alignment.TopStart,
                true, { onClick(0) }
            )
        }
    } else {
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                buildAnnotatedString {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        // For three models this gives a bold "3 " followed by the resource text in
                        // normal weight.
                        append("${state.packageSummaryModels.count()} ")
                    }
                    append(stringResource(R.string.packageDetails_packages))
                },
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 4.dp),
                color = textColor, style = MaterialTheme.typography.subtitle2
            )
            LazyRow(contentPadding = PaddingValues(horizontal = 24.dp)) {
                itemsIndexed(state.packageSummaryModels) { index, it ->
                    // Card alignment is left at its default here
                    PackageCard(
                        it,
                        Modifier.fillMaxWidth(0.75f)
                    ) { onClick(index) }
                }
            }
        }
    }
}
