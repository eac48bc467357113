/*
 * A source that publishes navigation events and accepts new ones.
 */
package com.elrilor.resident.core.ui

import kotlinx.coroutines.flow.Flow

interface NavigationStream {
    val navigationEvents: Flow<NavigationEvent>

    suspend fun sendNavigationEvent(navigationEvent: NavigationEvent)
}
