package com.elrilor.resident.core.ui

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first

/**
 * Default [NavigationStream] implementation that relies on a Flow.
 * It exposes navigation events to the UI layer.
 */
class DefaultNavigationStream(
    private val ioDispatcher: CoroutineDispatcher
) : NavigationStream {

    /**
     * There is no replay or buffer, so an event emitted before anyone collects is lost; hence the
     * wait for a subscriber below.
     */
    private val _navigationEvents = MutableSharedFlow<NavigationEvent>()
    override val navigationEvents: Flow<NavigationEvent> = _navigationEvents.asSharedFlow()

    override suspend fun sendNavigationEvent(event: NavigationEvent) {
        return withContext(ioDispatcher) {
            // If no collector subscribes within 2000 ms, this throws TimeoutCancellationException
            // and the event is never sent.
            withTimeout(2000L) {
                // Wait for at least one active collector to be ready before emitting.
                _navigationEvents.subscriptionCount.first { it > 0 }
                _navigationEvents.emit(event)
            }
        }
    }
}
