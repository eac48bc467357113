/*
 * Answers, for the current route, whether its screen resizes for the keyboard. Whole families of
 * routes match by prefix and single screens match by exact route.
 */
package com.elrilor.resident.app.ui

import com.elrilor.resident.profile.ui.ProfileNavigation
import com.elrilor.resident.storage.ui.StorageNavigation

/**
 * Tells whether the screen at a route resizes when the keyboard opens (screens with text entry),
 * rather than being panned under it.
 */
class RouteResizesForKeyboardLookup {
    /**
     * Prefixes also catch nested routes, so "supportCall" starts with "support" and resizes. A
     * null route returns false.
     */
    operator fun invoke(route: String?): Boolean =
        route != null && (
            route.startsWith("auth") ||
                route == ProfileNavigation.ProfileEdit.route ||
                route == ProfileNavigation.PasswordChange.route ||
                route == StorageNavigation.Coupon.route ||
                route.startsWith("csat") ||
                route.startsWith("support")
            )
}
