package com.elrilor.resident.core.ui

import java.util.UUID

/**
 * Pops the back stack once; ViewNavigator handles it with navController.popBackStack().
 */
class NavigateBack(
    override val id: Long = UUID.randomUUID().mostSignificantBits
) : NavigationEvent
