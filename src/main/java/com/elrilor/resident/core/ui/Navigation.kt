/*
 * Turns a flow of navigation events into NavController calls inside a composable. Each new event,
 * keyed by its id, triggers one navigate or back-stack pop.
 */
package com.elrilor.resident.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import kotlinx.coroutines.flow.Flow

@Composable
fun ViewNavigator(
    navigationEvents: Flow<NavigationEvent>,
    navController: NavController,
) {
    // Starts as null, so nothing happens until the flow emits, and only the latest event is held.
    val event by navigationEvents.collectAsState(null)

    event?.let {
        // Keyed on the id, so recomposition does not repeat a navigation, while a new event with a
        // new id runs again.
        LaunchedEffect(it.id) {
            when(val it = it) {
                is NavigationTargetEvent -> {
                    if (it.checkCurrent) {
                        // Skip if the target is the current destination or its parent
                        if (navController.currentDestination?.route == it.route) {
                            return@LaunchedEffect
                        } else if (navController.currentDestination?.parent?.route == it.route) {
                            return@LaunchedEffect
                        }
                    }

                    it.navOptions?.let { options ->
                        navController.navigate(it.route, options)
                    } ?: navController.navigate(it.route)
                }
                is NavigateBack -> {
                    navController.popBackStack()
                }
            }
        }
    }
}
