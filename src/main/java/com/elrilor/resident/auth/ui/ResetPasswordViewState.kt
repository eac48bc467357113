/*
 * Snapshot of a password reset form: the password check result, a confirmation mismatch flag and a
 * request-in-flight flag.
 */
package com.elrilor.resident.auth.ui

import com.elrilor.resident.core.ui.FormValidator

data class ResetPasswordViewState(
    val validationResult: FormValidator.PasswordValidationResult,
    val confirmationError: Boolean,
    val inFlight: Boolean
)
