/*
 * Composes the password change screen for one back-stack entry. A PasswordChangeViewModel is
 * fetched through viewModel() with a factory that reads GlobalScope.value.factoryProvider18. The
 * model and the message callback are then handed to PasswordChangeView.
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

/** Navigation wrapper for the password change screen. */
class PasswordChangeRoute(
    private val messageHandler: suspend (ViewMessage) -> Unit,
) {
    /**
     * As an operator, invoke lets the route object be called like a composable function. The entry
     * parameter is accepted but never read.
     */
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // viewModel() returns the instance already kept by the current ViewModelStoreOwner, so the
        // factory runs only on first creation.
        val viewModel =
            viewModel<PasswordChangeViewModel>(
                factory =
                    object : ViewModelProvider.Factory {
                        // The cast matches because the requested class is always
                        // PasswordChangeViewModel. A provider result that is not
                        // PasswordChangeViewModel.Factory throws ClassCastException.
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            (GlobalScope.value.factoryProvider18.get() as PasswordChangeViewModel.Factory).create() as T
                    },
            )

        // This screen has no controller; a navigating ViewModel fails here.
        val navController: NavController? = null
        (viewModel as? NavigationStream)?.let { ViewNavigator(it.navigationEvents, navController!!) }
        // messageHandler is passed through untouched; this route never calls it itself.
        PasswordChangeView(viewModel, messageHandler)
    }
}
