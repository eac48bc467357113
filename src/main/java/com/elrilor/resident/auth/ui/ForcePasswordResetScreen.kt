/*
 * Builds the forced password-reset destination. It reads email and token from the back-stack entry
 * and passes them to a ForcePasswordResetViewModel made by a factory from GlobalScope. It wires
 * navigation if the view model is a NavigationStream, and then shows ForceResetPasswordView.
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

class ForcePasswordResetScreen(
	val navController: NavController,
	val messageHandler: suspend (ViewMessage) -> Unit
) {
	@Composable
	operator fun invoke(navBackStackEntry: NavBackStackEntry) {
		// Both reads run on every composition, even though only the first creation uses them. Each
		// throws if the bundle or either key is missing.
		val email = navBackStackEntry.arguments!!.getString("email")!!
		val token = navBackStackEntry.arguments!!.getString("token")!!

		val viewModel = viewModel<ForcePasswordResetViewModel>(
			factory = object : ViewModelProvider.Factory {
				override fun <T : ViewModel> create(modelClass: Class<T>): T {
					val factory = GlobalScope.value.factoryProvider7.get() as ForcePasswordResetViewModel.Factory
					return factory.create(email, token) as T
				}
			}
		)

		// Forward the view model's navigation events to the nav controller
		(viewModel as? NavigationStream)?.let { ViewNavigator(it.navigationEvents, navController) }

		ForceResetPasswordView(viewModel, messageHandler)
	}
}
