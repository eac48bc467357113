/*
 * Builds the login destination. It reads the optional email and password query arguments and
 * passes them to a LoginViewModel made by a factory from GlobalScope. It wires navigation if the
 * view model is a NavigationStream, and then shows LoginView.
 */
package com.elrilor.resident.auth.ui

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.elrilor.resident.core.di.GlobalScope
import com.elrilor.resident.core.ui.NavigationStream
import com.elrilor.resident.core.ui.ViewMessage
import com.elrilor.resident.core.ui.ViewNavigator

class LoginScreen(
	val navController: NavController,
	val messageHandler: suspend (ViewMessage) -> Unit
) {
	@OptIn(ExperimentalComposeUiApi::class, ExperimentalAnimationApi::class)
	@Composable
	operator fun invoke(navBackStackEntry: NavBackStackEntry) {
		// Safe calls leave both values null when the bundle or the key is absent, and those nulls
		// reach the factory unchanged.
		val email = navBackStackEntry.arguments?.getString("email")
		val password = navBackStackEntry.arguments?.getString("password")

		val viewModel = viewModel<LoginViewModel>(
			factory =
				object : ViewModelProvider.Factory {
					// Runs only while no view model exists for this owner, so later argument
					// values never reach an existing instance.
					override fun <T : ViewModel> create(modelClass: Class<T>): T {
						val factory = GlobalScope.value.factoryProvider.get() as LoginViewModel.Factory
						return factory.create(email, password) as T
					}
				}
		)

		// Forward the view model's navigation events to the nav controller
		(viewModel as? NavigationStream)?.let { ViewNavigator(it.navigationEvents, navController) }

		LoginView(viewModel, messageHandler)
	}
}
