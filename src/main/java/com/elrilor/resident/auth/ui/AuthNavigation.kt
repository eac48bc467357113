package com.elrilor.resident.auth.ui

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.elrilor.resident.app.ui.Screen

/**
 * Route strings for the auth destinations; navigation matches these exact values. Destinations
 * with placeholders also give the arguments to register them with.
 */
object AuthNavigation {
	/**
	 * Route of the nested graph holding every auth destination; its start is [Login].
	 */
	const val graphRoute = "auth"

	// Both query arguments are optional; with both present the login runs at once.
	object Login : Screen("auth/login?email={email}&password={password}") {
		val arguments: List<NamedNavArgument> = listOf(
			navArgument("email", NullableStringArgument),
			navArgument("password", NullableStringArgument2),
		)
	}

	object ForgotPassword : Screen("auth/forgotPassword")

	object Registration : Screen("auth/registration")

	object Verification : Screen("auth/verification")

	object AddressSetup : Screen("auth/addressSetup/{initialSetup}") {
		val arguments: List<NamedNavArgument> = listOf(navArgument("initialSetup", BoolArgument))
	}

	object ResetPassword : Screen("auth/resetPassword/{email}") {
		val arguments: List<NamedNavArgument> = listOf(navArgument("email", StringArgument))
	}

	object ForcePasswordReset : Screen("auth/forceResetPassword/{email}/{token}") {
		val arguments: List<NamedNavArgument> = listOf(
			navArgument("email", StringArgument2),
			navArgument("token", StringArgument3),
		)
	}
}
