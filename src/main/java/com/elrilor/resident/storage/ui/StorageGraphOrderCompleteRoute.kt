/*
 * Shows the order-complete screen on the cart view model kept by the storage graph's entry, so it
 * works on the instance the cart and coupon routes also use. The view model is created here only
 * if no earlier shop screen created it.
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
fun StorageGraphOrderCompleteRoute(
    entry: NavBackStackEntry,
    navController: NavController
) {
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
        // Reached only when the view model is a NavigationStream with non-null events, which
        // ViewNavigator gets together with this controller.
        ViewNavigator(it, navController)
    }

    StorageOrderCompleteView(viewModel)

}
