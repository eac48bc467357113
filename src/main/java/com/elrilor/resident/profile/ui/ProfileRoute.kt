/*
 * Composes the main profile screen. A ProfileViewModel is fetched through a factory built on
 * GlobalScope.value.factoryProvider16. A ViewModel that implements NavigationStream gets a
 * ViewNavigator over its navigationEvents and the given navController. ProfileView then receives
 * the model and the message callback.
 */
package com.elrilor.resident.profile.ui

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

/** Navigation wrapper for the profile screen. */
class ProfileRoute(
    private val navController: NavController,
    private val messageHandler: suspend (ViewMessage) -> Unit,
) {
    /**
     * The NavBackStackEntry is accepted to fit the route call shape but is not read.
     */
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        val viewModel =
            viewModel<ProfileViewModel>(
                factory =
                    object : ViewModelProvider.Factory {
                        // The factory is called only when the owner holds no ProfileViewModel yet.
                        // Its result is returned as T without a check.
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            (GlobalScope.value.factoryProvider16.get() as ProfileViewModel.Factory).create() as T
                    },
            )
        (viewModel as? NavigationStream)?.let { ViewNavigator(it.navigationEvents, navController) }
        // messageHandler reaches the view unchanged.
        ProfileView(viewModel, messageHandler)
    }
}
