/*
 * An Event subclass with type AuthenticationSuccess, carrying a customer id that defaults to
 * empty.
 */
package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable

@Serializable
internal data class AuthenticationSuccessEvent(val raldatroCustomerId: String = "") : Event() {
    override val type: EventType = EventType.AuthenticationSuccess
}
