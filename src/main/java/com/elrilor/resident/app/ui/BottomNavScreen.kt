/*
 * A Screen subtype that adds a labelRes integer plus badge and icon composables run inside a
 * BoxScope.
 */
package com.elrilor.resident.app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

abstract class BottomNavScreen(
    route: String,
    val labelRes: Int,
    val badge: @Composable BoxScope.() -> Unit,
    val icon: @Composable BoxScope.() -> Unit,
) : Screen(route)
