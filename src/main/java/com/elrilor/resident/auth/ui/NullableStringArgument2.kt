/*
 * Configures a string navigation argument that may be absent, in which case it reads as null.
 */
package com.elrilor.resident.auth.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NullableStringArgument2 : (NavArgumentBuilder) -> Unit {
	override fun invoke(builder: NavArgumentBuilder) {
		builder.type = NavType.StringType
		builder.nullable = true
		builder.defaultValue = null
	}
}
