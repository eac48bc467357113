/*
 * Navigation events, each carrying an id that the navigator keys its handling on.
 */
package com.elrilor.resident.core.ui

sealed interface NavigationEvent {
    val id: Long
}
