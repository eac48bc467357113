/*
 * Holds one immutable snapshot of a registration form: a validity flag per field, the password
 * check result, an enabled flag and a confirmation mismatch flag.
 */
package com.elrilor.resident.auth.ui

import com.elrilor.resident.core.ui.FormValidator

data class RegistrationViewState(
    val firstNameValid: Boolean,
    val lastNameValid: Boolean,
    val phoneNumberValid: Boolean,
    val emailValid: Boolean,
    val passwordValidationResult: FormValidator.PasswordValidationResult,
    val isEnabled: Boolean,
    val confirmationError: Boolean
)
