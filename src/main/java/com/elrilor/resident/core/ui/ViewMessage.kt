/*
 * Holds a resolved message text with an optional action label and callbacks.
 */
package com.elrilor.resident.core.ui

data class ViewMessage(
    val message: String,
    val actionLabel: String?,
    val onAction: () -> Unit,
    val onDismiss: () -> Unit,
)
