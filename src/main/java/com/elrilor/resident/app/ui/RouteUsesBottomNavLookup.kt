/*
 * Answers whether a route shows the bottom bar by exact membership in a fixed set of tab routes.
 * Routes with arguments or suffixes never match, and null gives false.
 */
package com.elrilor.resident.app.ui

import com.elrilor.resident.storage.ui.StorageNavigation

/**
 * Tells whether the screen at a route shows the bottom bar and the support button: the tabs' own
 * screens do, the screens opened from them (forms, flows, dialogs) do not.
 */
class RouteUsesBottomNavLookup {
    /**
     * Treats adds its companion constant because it has no singleton to read a route from.
     */
    private val routes = setOf(
        OverviewNavigation.Current.route,
        OverviewNavigation.History.route,
        RootNavigation.AutoScheduling.route,
        StorageNavigation.Overview.route,
        RootNavigation.Treats.ROUTE,
        RootNavigation.Settings.route,
        RootNavigation.Profile.route,
    )

    operator fun invoke(route: String?): Boolean = route in routes
}
