/*
 * Single callback to show a map location; every argument may be null.
 */
package com.elrilor.resident.core.ui

fun interface MapLauncher {
    fun launchMap(latitude: Double?, longitude: Double?, label: String?)
}
