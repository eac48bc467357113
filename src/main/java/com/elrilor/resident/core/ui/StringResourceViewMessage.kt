/*
 * A message to show in the UI, with an optional action label, action and dismiss callbacks that
 * default to no-ops, and an id taken from a random UUID's high 64 bits, so otherwise equal
 * messages still differ.
 */
package com.elrilor.resident.core.ui

import java.util.UUID

data class StringResourceViewMessage
internal constructor(
    val message: StringResource,
    val actionLabel: StringResource? = null,
    val action: () -> Unit = {},
    val onDismiss: () -> Unit = {},
    val id: Long = UUID.randomUUID().mostSignificantBits,
)
