/*
 * Types the selection route argument as a string, read with getString.
 */
package com.elrilor.resident.storage.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val storageGraphSelectionArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
}
