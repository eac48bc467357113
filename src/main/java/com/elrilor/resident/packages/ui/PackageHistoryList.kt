/*
 * Renders a scrolling history of package entries that can be refreshed by swiping. Each
 * PackageHistoryItem shows a date line above a PackageGroupView. A click in a group reports an
 * Int, which the list pairs with the item's position before calling navigateToDetails.
 */
package com.elrilor.resident.packages.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

@Composable
fun PackageHistoryItem(
    state: PackageHistoryItemState,
    navigateToDetails: (Int) -> Unit
) {

    // The outer padding adds 8dp of vertical space between entries, while the inner column keeps
    // the date and its group together.
    Column(
        modifier = Modifier.padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The date appears exactly as its toString renders it.
            Text(
                text = state.dateDisplay.toString(),
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.subtitle1
            )
            PackageGroupView(
                state = state.packageGroupSwitcherViewState,
                onClick = navigateToDetails,
                centeredOnSingle = false,
                textColor = MaterialTheme.colors.onPrimary
            )
        }

    }
}

@Composable
fun PackageHistoryList(
    states: List<PackageHistoryItemState>,
    navigateToDetails: (Int, Int) -> Unit,
    refresh: () -> Unit,
    refreshing: Boolean
) {

    // The spinner follows the refreshing flag on every recomposition, so the caller must set
    // refreshing back to false once loading ends, or the spinner keeps showing.
    val state = rememberSwipeRefreshState(refreshing)

    SwipeRefresh(
        state = state,
        onRefresh = refresh
    ) {
        LazyColumn(
            contentPadding = PaddingValues(vertical = 16.dp)
        ) {
            itemsIndexed(items = states) { index, item ->
                // Pass the item's list index along with the selected package group
                PackageHistoryItem(item) {
                    navigateToDetails(index, it)
                }
            }
        }
    }
}
