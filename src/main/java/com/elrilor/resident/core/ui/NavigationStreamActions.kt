/*
 * ViewModel helpers that build navigation events and push them into the NavigationStream. The
 * launch variants fire from viewModelScope, while the suspend variants let callers await the send.
 * JvmName fixes the generated class name as NavigationStreamKt.
 */
@file:JvmName("NavigationStreamKt")

package com.elrilor.resident.core.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun <T> T.launchNavigation(route: String) where T : ViewModel, T : NavigationStream {
    viewModelScope.launch {
        navigate(route)
    }
}

suspend fun <T> T.navigate(route: String) where T : ViewModel, T : NavigationStream =
    sendNavigationEvent(NavigationTargetEvent(route))

fun <T> T.launchRootNavigation(route: String) where T : ViewModel, T : NavigationStream {
    viewModelScope.launch {
        navigateAsRoot(route)
    }
}
/**
 * Pops everything up to and including the "root" route, then navigates, and single top avoids
 * stacking a duplicate copy.
 */
suspend fun <T> T.navigateAsRoot(route: String) where T : ViewModel, T : NavigationStream {
    sendNavigationEvent(
        NavigationTargetEvent(
            route = route,
            navOptions = {
                popUpTo("root") { inclusive = true }
                launchSingleTop = true
            }
        )
    )
}

/**
 * checkCurrent makes the navigator skip when already at this route or its parent. Otherwise it
 * pops to "current" and navigates single top.
 */
suspend fun <T> T.navigateViaNavBar(route: String) where T : ViewModel, T : NavigationStream {
    sendNavigationEvent(
        NavigationTargetEvent(
            route = route,
            checkCurrent = true,
            navOptions = {
                popUpTo(route = "current")
                launchSingleTop = true
            }
        )
    )
}
fun <T> T.launchPopBackStack() where T : ViewModel, T : NavigationStream {
    viewModelScope.launch {
        popBackStack()
    }
}
suspend fun <T> T.popBackStack() where T : ViewModel, T : NavigationStream {
    sendNavigationEvent(NavigateBack())
}
