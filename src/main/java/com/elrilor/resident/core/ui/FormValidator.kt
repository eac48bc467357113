/*
 * Checks a password against five independent rules on a caller-supplied dispatcher and reports
 * each outcome separately. validatePassword makes one pass over the characters, setting one flag
 * per rule, then packs the flags into PasswordValidationResult, whose isValid requires every flag.
 */
package com.elrilor.resident.core.ui

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FormValidator(private val validationDispatcher: CoroutineDispatcher) {

    data class PasswordValidationResult(
        val hasUppercase: Boolean = false,
        val hasLowercase: Boolean = false,
        val hasNumber: Boolean = false,
        val hasSpecial: Boolean = false,
        val hasLength: Boolean = false,
    ) {
        val isValid = hasUppercase && hasLowercase && hasNumber && hasSpecial && hasLength
    }

    suspend fun validatePassword(password: String): PasswordValidationResult =
        withContext(validationDispatcher) {
            var uppercase = false
            var lowercase = false
            var number = false
            var special = false
            // Length counts UTF-16 chars, so "Abcdefg1" passes this rule but is still invalid
            // overall because it has no special character.
            val minLength: Boolean = password.length >= 8

            password.forEach { char ->
                if (char.isUpperCase()) uppercase = true
                if (char.isLowerCase()) lowercase = true
                if (char.isDigit()) number = true
                // A plain substring check, so each listed punctuation mark, including '-', matches
                // literally rather than as a range.
                if ("~`!@#\$%^&*()-_=+\\|[{]};:'\",<.>/?".contains(char)) special = true
            }

            return@withContext PasswordValidationResult(
                hasUppercase = uppercase,
                hasLowercase = lowercase,
                hasNumber = number,
                hasSpecial = special,
                hasLength = minLength,
            )
        }
}
