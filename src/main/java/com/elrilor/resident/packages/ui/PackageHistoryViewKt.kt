/*
 * Renders the package history screen from the view model's state flow, recomposing whenever that
 * state changes. A details dialog is drawn on top while the state holds details to show. Below it
 * is either an empty-state message or a header with the package list. User actions go back to the
 * view model: dismissing clears the shown details, support triggers navigation, tapping a row
 * resolves indices against cachedPackages, and pull-to-refresh sets refreshed to false before
 * launching refresh().
 */
package com.elrilor.resident.packages.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.elrilor.resident.R
import com.elrilor.resident.core.ui.FetchTheme
import com.elrilor.resident.core.ui.launchNavigation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The BoxScope receiver supplies align(Alignment.Center), which centers the icon and message
 * inside the caller's Box.
 */
@Composable
fun BoxScope.NoPackagesDisplay() {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 16.dp)
            .align(Alignment.Center)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_package),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 16.dp)
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = stringResource(id = R.string.packageHistory_emptyMessage),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun PackageHistory(viewModel: PackageHistoryViewModel) {
    FetchTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.primary),
            contentAlignment = Alignment.TopStart
        ) {
            // collectAsState subscribes to the state flow, so every emitted state recomposes this
            // block.
            val state = viewModel.state.collectAsState()
            val showingDetails = state.value.showingDetails
            // Dismissing sets showingDetails back to null, and the next recomposition removes the
            // dialog.
            if (showingDetails != null) {
                PackageDetailsDialog(
                    state = showingDetails,
                    onDismissRequest = {
                        viewModel._state.update { it.copy(showingDetails = null) }
                    },
                    openScheduling = { },
                    openSupport = {
                        viewModel.launchNavigation("support")
                    }
                )
            }
            // The empty flag replaces both the header and the list, not just the list.
            if (state.value.showEmptyData) {
                NoPackagesDisplay()
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 24.dp)
                ) {
                    Text(
                        text = stringResource(id = R.string.packageHistory_header),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = MaterialTheme.colors.onPrimary,
                        style = MaterialTheme.typography.h4,
                        textAlign = TextAlign.Center
                    )
                    // The list reports a group index i and a package index j, and getOrNull on
                    // both means an out-of-range pair shows nothing instead of throwing. For
                    // example, i = 2 with two cached groups gives null. The spinner shows while
                    // refreshed is false, so refresh clears that flag first to show the indicator
                    // before refresh() runs.
                    PackageHistoryList(
                        states = state.value.items,
                        navigateToDetails = { i, j ->
                            val group = viewModel.cachedPackages.getOrNull(i)
                            val pkg = group?.packages?.getOrNull(j)
                            if (group != null && pkg != null) {
                                // Launching in viewModelScope ties showDetails to the view model's
                                // lifetime rather than this composition's.
                                viewModel.viewModelScope.launch {
                                    viewModel.showDetails(group, pkg)
                                }
                            }
                        },
                        refresh = {
                            viewModel._state.update { it.copy(refreshed = false) }
                            viewModel.viewModelScope.launch { viewModel.refresh() }
                        },
                        refreshing = !state.value.refreshed
                    )
                }
            }
        }
    }
}
