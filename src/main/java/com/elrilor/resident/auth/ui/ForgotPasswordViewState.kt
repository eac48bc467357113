/*
 * Holds forgot-password screen state: a single flag marking work in flight.
 */
package com.elrilor.resident.auth.ui

data class ForgotPasswordViewState(
    val inFlight: Boolean,
)
