/*
 * Shows the cart screen with the cart view model from the storage graph's back stack entry, so its
 * state is the same instance the other shop routes use. It is the one shop route that also
 * forwards the host's message handler to its view.
 */
package com.elrilor.resident.storage.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
fun StorageGraphCartViewRoute(
    entry: NavBackStackEntry,
    messageHandler: suspend (ViewMessage) -> Unit,
    navController: NavController
) {
    // remember without keys resolves the graph entry once for this destination's composition; the
    // lookup throws if no "storage" entry is on the back stack.
    val parentEntry = remember {
        navController.getBackStackEntry(StorageNavigation.GRAPH_ROUTE)
    }
    val viewModel: StorageCartViewModel = viewModel(
        viewModelStoreOwner = parentEntry,
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GlobalScope.value.storageCartViewModel().create() as T
        }
    )

    (viewModel as? NavigationStream)?.navigationEvents?.let {
        ViewNavigator(it, navController)
    }

    StorageCartView(messageHandler, viewModel)
}
