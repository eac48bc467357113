/*
 * Registers the overview navigation destinations on a NavGraphBuilder: the current packages
 * screen, the package history screen, and a returns dialog that takes a location argument. Each
 * screen builds its view model through a factory taken from GlobalScope. When that view model is a
 * NavigationStream, its navigation events are connected to the shared NavController. The dialog
 * closes itself by popping the back stack.
 */
package com.elrilor.resident.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.ViewNavigator
import com.elrilor.resident.packages.ui.PackageHistory
import com.elrilor.resident.packages.ui.PackageHistoryViewModel
import com.elrilor.resident.packages.ui.PackagesOverviewViewModel
import com.elrilor.resident.returns.ui.ReturnsView

internal class OverviewNavigationGraph(private val navController: NavController) :
    (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        with(navGraphBuilder) {
            // This literal route string is the same text passed to OverviewNavigation.Current.
            composable(route = "current") {
                // View model is built by its Dagger-provided factory
                val viewModel: PackagesOverviewViewModel = viewModel(
                    factory = object : ViewModelProvider.Factory {
                        // The cast to T is unchecked because the factory returns a
                        // PackagesOverviewViewModel whatever modelClass is requested.
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            (GlobalScope.value.factoryProvider21.get() as PackagesOverviewViewModel.Factory)
                                .create() as T
                    },
                )
                (viewModel as? NavigationStream)?.let { ViewNavigator(it.navigationEvents, navController) }
                // The overview view receives the NavController directly, in addition to the
                // event-driven ViewNavigator set up just above.
                PackagesOverviewView(
                    viewModel,
                    navController,
                )
            }
            // This literal route string is the same text passed to OverviewNavigation.History.
            composable(route = "history") {
                // View model is built by its Dagger-provided factory
                val viewModel: PackageHistoryViewModel = viewModel(
                    factory = object : ViewModelProvider.Factory {
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            (GlobalScope.value.factoryProvider20.get() as PackageHistoryViewModel.Factory)
                                .create() as T
                    },
                )
                (viewModel as? NavigationStream)?.let { ViewNavigator(it.navigationEvents, navController) }
                // Unlike the overview screen, no NavController is passed here.
                PackageHistory(viewModel)
            }
            // Registered as a dialog, so it is shown over the current screen instead of replacing
            // it.
            dialog(
                route = "returns/{location}",
                arguments = listOf(navArgument("location") { type = NavType.StringType }),
            ) {
                // Reads the string that fills the {location} placeholder of the route.
                val location = it.arguments!!.getString("location")!!
                // The dismiss callback pops this dialog off the back stack, which returns to the
                // screen beneath it.
                ReturnsView(location) { navController.popBackStack() }
            }
        }
    }
}
