/*
 * Serializable wrapper around a list of messages, which becomes an empty list when the field is
 * missing.
 */
package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable

@Serializable
internal data class Messages(val messages: List<Message> = emptyList())
