/*
 * Holds the verification code and the new password, typed twice, for a reset.
 */
package com.elrilor.resident.auth.domain

class ResetPasswordPayload(
    val verificationCode: String,
    val newPassword: String,
    val confirmPassword: String,
)
