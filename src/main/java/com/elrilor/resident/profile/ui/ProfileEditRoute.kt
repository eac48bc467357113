/*
 * Composes the profile edit screen. A ProfileEditViewModel is obtained from viewModel() through a
 * factory built on GlobalScope.value.factoryProvider17. If that model implements NavigationStream,
 * a ViewNavigator links its navigationEvents to the navController held by this route, and then
 * ProfileEditView is drawn.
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

/** Navigation wrapper for the profile edit screen. */
class ProfileEditRoute(
    private val navController: NavController,
    private val messageHandler: suspend (ViewMessage) -> Unit,
) {
    /**
     * The entry argument is unused; only the constructor's navController and messageHandler shape
     * the result.
     */
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        val viewModel =
            viewModel<ProfileEditViewModel>(
                factory =
                    object : ViewModelProvider.Factory {
                        // modelClass is ignored, so the cast holds only because viewModel is asked
                        // for ProfileEditViewModel.
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            (GlobalScope.value.factoryProvider17.get() as ProfileEditViewModel.Factory).create() as T
                    },
            )
        (viewModel as? NavigationStream)?.let { ViewNavigator(it.navigationEvents, navController) }
        // The navigator is created before the view is composed.
        ProfileEditView(viewModel, messageHandler)
    }
}
