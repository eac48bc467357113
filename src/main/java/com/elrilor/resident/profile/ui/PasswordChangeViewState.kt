/*
 * Defines the fixed set of password change view states, where only InProgress carries data: a
 * password validation result and a confirmation error flag.
 */
package com.elrilor.resident.profile.ui

import com.elrilor.resident.core.ui.FormValidator

/**
 * Sealed, so a when expression over these states can be exhaustive without an else branch.
 */
sealed interface PasswordChangeViewState {
    object Idle : PasswordChangeViewState
    data class InProgress(
        val passwordValidationResult: FormValidator.PasswordValidationResult,
        val confirmationError: Boolean
    ) : PasswordChangeViewState
    object InFlight : PasswordChangeViewState
    object Error : PasswordChangeViewState
}
