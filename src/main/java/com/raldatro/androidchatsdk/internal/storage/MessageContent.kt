/*
 * Serializable message payload whose body text may be missing and then defaults to null.
 */
package com.raldatro.androidchatsdk.internal.storage

import kotlinx.serialization.Serializable

@Serializable
internal data class MessageContent(
    val body: String? = null
)
