/*
 * Immutable snapshot of the password reset screen, which the view model replaces through copy.
 */
package com.elrilor.resident.auth.ui

import com.elrilor.resident.core.ui.FormValidator

data class ForcePasswordResetViewState(
    val validationResult: FormValidator.PasswordValidationResult,
    val confirmationError: Boolean,
    val inFlight: Boolean,
)
