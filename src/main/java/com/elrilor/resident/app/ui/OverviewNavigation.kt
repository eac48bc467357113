/*
 * Defines the two overview routes, current and history, as Screen objects.
 */
package com.elrilor.resident.app.ui

object OverviewNavigation {
    object Current : Screen("current")

    object History : Screen("history")
}
