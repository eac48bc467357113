/*
 * Shows StorageSelectView with no preset size. It is backed by the cart view model scoped to the
 * storage graph's back stack entry, so it shares one instance with the other shop routes that use
 * that entry.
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
import com.elrilor.resident.core.ui.ViewNavigator

@Composable
fun StorageGraphCartRoute(
    entry: NavBackStackEntry,
    navController: NavController
) {
    val parentEntry = remember {
        navController.getBackStackEntry(StorageNavigation.GRAPH_ROUTE)
    }
    // The factory runs only when the graph entry's store holds no cart view model yet; later
    // screens get the stored instance.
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

    StorageSelectView(viewModel)
}
