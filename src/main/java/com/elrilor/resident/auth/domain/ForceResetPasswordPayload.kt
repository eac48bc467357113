/*
 * Holds a new password together with its confirmation entry, both as plain strings.
 */
package com.elrilor.resident.auth.domain

class ForceResetPasswordPayload(
    val password: String,
    val confirmPassword: String
)
