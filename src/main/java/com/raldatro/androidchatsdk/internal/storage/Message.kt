/*
 * Holds one serializable chat message's text and whether the user sent it.
 */
package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable

@Serializable
data class Message(
    val body: String,
    val isUser: Boolean
)
