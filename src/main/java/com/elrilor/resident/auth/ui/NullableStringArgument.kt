/*
 * Makes a navigation argument an optional string that reads as null when the route omits it.
 */
package com.elrilor.resident.auth.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NullableStringArgument : (NavArgumentBuilder) -> Unit {
	override fun invoke(builder: NavArgumentBuilder) {
		builder.type = NavType.StringType
		builder.nullable = true
		builder.defaultValue = null
	}
}
