/*
 * Types a navigation argument as a string that the route must always supply.
 */
package com.elrilor.resident.auth.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object StringArgument2 : (NavArgumentBuilder) -> Unit {
	override fun invoke(builder: NavArgumentBuilder) {
		builder.type = NavType.StringType
	}
}
