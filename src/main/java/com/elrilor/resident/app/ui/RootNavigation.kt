/*
 * Declares each top-level destination once, as a singleton holding a route, a title string
 * resource, its third constructor argument and an icon. Navigation code and the bottom bar can
 * read every route from one place. Treats is a class because its badge changes with state.
 * SupportCall is a bare Screen with only a route, so it is a destination but not a
 * BottomNavScreen.
 */
package com.elrilor.resident.app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.elrilor.resident.R

/**
 * Top-level destinations: the bottom-bar tabs and the support call screen.
 */
object RootNavigation {
    object PackageOverview : BottomNavScreen(
        "overview",
        R.string.navigation_packages,
        RootNavigationSlot1,
        PackagesIcon,
    )

    object AutoScheduling : BottomNavScreen(
        "autoScheduling",
        R.string.navigation_autoScheduling,
        RootNavigationSlot2,
        ExpressSchedulingTabIcon,
    )

    object Storage : BottomNavScreen(
        "storage",
        R.string.navigation_storage,
        RootNavigationSlot5,
        StorageIcon,
    )

    /**
     * Built anew for each view state, because its badge depends on whether the treat is new.
     */
    class Treats(badge: @Composable BoxScope.() -> Unit) : BottomNavScreen(
        ROUTE,
        R.string.navigation_treats,
        badge,
        TreatsIcon,
    ) {
        companion object {
            /**
             * This is a constant because Treats has no single instance. Route lookups such as
             * RouteUsesBottomNavLookup can read it without building one.
             */
            const val ROUTE = "treats"
        }
    }

    object Settings : BottomNavScreen(
        "settings",
        R.string.navigation_settings,
        RootNavigationSlot8,
        SettingsIcon,
    )

    object Profile : BottomNavScreen(
        "profile",
        R.string.navigation_profile,
        RootNavigationSlot10,
        ProfileIcon,
    )

    /**
     * This Screen is not a BottomNavScreen, so it has a route but no title, icon or slot of its
     * own.
     */
    object SupportCall : Screen("supportCall")
}
