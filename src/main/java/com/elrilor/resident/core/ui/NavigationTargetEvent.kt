/*
 * Navigation event to a route whose id defaults to random UUID bits, so repeated events normally
 * differ.
 */
package com.elrilor.resident.core.ui

import androidx.navigation.NavOptionsBuilder
import java.util.UUID

data class NavigationTargetEvent(
    val route: String,
    val checkCurrent: Boolean = false,
    override val id: Long = UUID.randomUUID().mostSignificantBits,
    val navOptions: (NavOptionsBuilder.() -> Unit)? = null
) : NavigationEvent
