package com.elrilor.resident.profile.domain

/**
 * Immutable data class representing the necessary information to perform a password change
 */
data class PasswordChangePayload(
    val oldPassword: String,
    val newPassword: String,
    val confirmPassword: String
)
