/*
 * Makes a navigation argument a boolean, and with no default it is required.
 */
package com.elrilor.resident.auth.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object BoolArgument : (NavArgumentBuilder) -> Unit {
	override fun invoke(builder: NavArgumentBuilder) {
		builder.type = NavType.BoolType
	}
}
