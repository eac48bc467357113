/*
 * Builds the registration destination from a RegistrationViewModel, which a factory from
 * GlobalScope creates with no arguments. It wires navigation when the view model is a
 * NavigationStream, then shows RegistrationView with the shared message handler.
 */
package com.elrilor.resident.auth.ui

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

class RegistrationScreen(
	val navController: NavController,
	val messageHandler: suspend (ViewMessage) -> Unit
) {
	@Composable
	operator fun invoke(navBackStackEntry: NavBackStackEntry) {
		val viewModel = viewModel<RegistrationViewModel>(
			factory =
				object : ViewModelProvider.Factory {
					override fun <T : ViewModel> create(modelClass: Class<T>): T {
						val factory =
							GlobalScope.value.factoryProvider2.get() as RegistrationViewModel.Factory
						return factory.create() as T
					}
				}
		)

		// Forward the view model's navigation events to the nav controller
		(viewModel as? NavigationStream)?.let { ViewNavigator(it.navigationEvents, navController) }

		RegistrationView(viewModel, messageHandler)
	}
}
