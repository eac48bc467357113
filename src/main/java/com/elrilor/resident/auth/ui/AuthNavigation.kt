package com.elrilor.resident.auth.ui

import com.elrilor.resident.app.ui.Screen

/**
 * Route strings for the auth destinations; navigation matches these exact values.
 */
object AuthNavigation {
	object ForgotPassword : Screen("auth/forgotPassword")

	object Registration : Screen("auth/registration")

	object Verification : Screen("auth/verification")
}
