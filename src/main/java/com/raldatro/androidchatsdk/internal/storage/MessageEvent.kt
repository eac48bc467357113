/*
 * Serializable message event holding an id, a user flag and optional content, with its type fixed
 * to Message.
 */
package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable

@Serializable
internal data class MessageEvent(
    val id: String,
    val isUser: Boolean,
    val content: MessageContent? = null
) : Event() {
    override val type = EventType.Message
}
