/*
 * Holds whether the bottom bar is shown and which tabs it lists.
 */
package com.elrilor.resident.app.ui

data class BottomNavigationViewState(
    val showBottomNav: Boolean,
    val screens: Collection<BottomNavScreen>
)
