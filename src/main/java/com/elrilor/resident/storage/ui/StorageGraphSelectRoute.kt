/*
 * Shows the select screen with a preset box size read from the selection route argument. It runs
 * on the cart view model scoped to the storage graph's back stack entry, so the choice is made on
 * the instance the other shop routes share. Navigation events, when exposed, go to ViewNavigator,
 * which is composed before the view.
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
import com.elrilor.resident.storage.domain.StorageBoxSize

@Composable
fun StorageGraphSelectRoute(
    entry: NavBackStackEntry,
    navController: NavController
) {
    // Evaluated once per composition of this destination; it throws if the "storage" graph entry
    // is not on the back stack.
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

    // Without a selection the select screen picks its default size. A selection that is not the
    // exact name of a StorageBoxSize constant throws.
    val selectedBoxSize = entry.arguments?.getString("selection")?.let { StorageBoxSize.valueOf(it) }
    StorageSelectView(viewModel, selectedBoxSize)
}
