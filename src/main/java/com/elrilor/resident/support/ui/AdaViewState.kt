/*
 * Immutable state with string key-value metadata and an optional greeting.
 */
package com.elrilor.resident.support.ui

data class AdaViewState(
    val metaFields: Map<String, String>,
    val greetings: String?,
)
