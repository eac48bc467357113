/*
 * Serializable event for a client disconnect, with its type fixed to ClientDisconnected.
 */
package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable

@Serializable
internal class ClientDisconnectedEvent : Event() {
    override val type: EventType = EventType.ClientDisconnected
}
