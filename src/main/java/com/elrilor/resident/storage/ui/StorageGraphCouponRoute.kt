/*
 * Shows the apply-coupon screen on the cart view model scoped to the storage graph's entry, so it
 * works on the same instance as the cart and order-complete routes.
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
fun StorageGraphCouponRoute(
    entry: NavBackStackEntry,
    navController: NavController
) {
    val parentEntry = remember {
        navController.getBackStackEntry(StorageNavigation.GRAPH_ROUTE)
    }
    val viewModel: StorageCartViewModel = viewModel(
        viewModelStoreOwner = parentEntry,
        factory = object : ViewModelProvider.Factory {
            // modelClass is ignored and the result is cast to T unchecked; the cast holds because
            // the only class requested here is StorageCartViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GlobalScope.value.storageCartViewModel().create() as T
        }
    )

    (viewModel as? NavigationStream)?.navigationEvents?.let {
        ViewNavigator(it, navController)
    }

    StorageApplyCouponView(viewModel)
}
