/*
 * Builds the reset-password destination. It creates a ResetPasswordViewModel for the email in the
 * back-stack entry, using a factory from GlobalScope. It wires navigation if the view model is a
 * NavigationStream, and then shows ResetPasswordView.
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

class ResetPasswordScreen(
	val navController: NavController,
	val messageHandler: suspend (ViewMessage) -> Unit
) {
	@Composable
	operator fun invoke(navBackStackEntry: NavBackStackEntry) {
		val viewModel = viewModel<ResetPasswordViewModel>(
			factory =
				object : ViewModelProvider.Factory {
					override fun <T : ViewModel> create(modelClass: Class<T>): T {
						val factory =
							GlobalScope.value.factoryProvider6.get() as ResetPasswordViewModel.Factory
						// The email is read inside the factory, so only the first creation needs
						// it, and a missing bundle or key throws there.
						val email = navBackStackEntry.arguments!!.getString("email")!!
						return factory.create(email) as T
					}
				}
		)

		// Forward the view model's navigation events to the nav controller
		(viewModel as? NavigationStream)?.let { ViewNavigator(it.navigationEvents, navController) }

		ResetPasswordView(viewModel, messageHandler)
	}
}
