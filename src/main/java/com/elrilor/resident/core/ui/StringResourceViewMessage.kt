package com.elrilor.resident.core.ui

import java.util.UUID

/**
 * The id comes from a random UUID, so two messages with equal text still differ.
 */
data class StringResourceViewMessage
internal constructor(
    val id: Long = UUID.randomUUID().mostSignificantBits,
    val message: StringResource,
    val action: StringResource? = null,
    val onAction: () -> Unit = {},
    val onDismiss: () -> Unit = {}
)
