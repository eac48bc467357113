package com.elrilor.resident.app.ui

/**
 * A destination of the app's navigation graph, named by its route.
 */
open class Screen(val route: String)
