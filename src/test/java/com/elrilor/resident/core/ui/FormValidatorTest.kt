/*
 * Checks FormValidator's password rules directly, with Dispatchers.Unconfined so validation runs
 * on the test thread inside runBlocking.
 */
package com.elrilor.resident.core.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormValidatorTest {
    private val validator = FormValidator(Dispatchers.Unconfined)

    @Test
    fun passwordRules() = runBlocking {
        assertTrue(validator.validatePassword("Abcdef1!").isValid)
        // "abcdefg1 " has lowercase, a digit and nine characters, but the trailing space counts
        // neither as uppercase nor as special.
        assertEquals(
            FormValidator.PasswordValidationResult(
                hasUppercase = false, hasLowercase = true, hasNumber = true, hasSpecial = false, hasLength = true
            ),
            validator.validatePassword("abcdefg1 ")
        )
        // Seven characters fail where the eight of "Abcdef1!" pass.
        assertFalse(validator.validatePassword("Abcde1!").isValid)
    }
}
