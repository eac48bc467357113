/*
 * Holds login screen state: whether a login request is currently in flight.
 */
package com.elrilor.resident.auth.ui

data class LoginViewState(
    val inFlight: Boolean,
)
