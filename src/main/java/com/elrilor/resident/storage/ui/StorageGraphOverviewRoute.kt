/*
 * Shows the storage overview, the graph's start screen. Its view model is scoped to the
 * composition's default store owner, which inside a NavHost is this destination's own entry, so it
 * is not shared with the shop routes. The factory comes from factoryProvider32 in GlobalScope, and
 * the host's message handler goes to the view.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.ViewMessage
import com.elrilor.resident.core.ui.ViewNavigator

@Composable
fun StorageGraphOverviewRoute(
    entry: NavBackStackEntry,
    messageHandler: suspend (ViewMessage) -> Unit,
    navController: NavController
) {
    val viewModel: StorageOverviewViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // Throws ClassCastException if factoryProvider32.get() is not a
            // StorageOverviewViewModel.Factory.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                (GlobalScope.value.factoryProvider32.get() as StorageOverviewViewModel.Factory).create() as T
        }
    )

    (viewModel as? NavigationStream)?.navigationEvents?.let {
        // Only reached when the view model exposes non-null navigation events.
        ViewNavigator(it, navController)
    }

    StorageOverviewView(messageHandler, viewModel)
}
