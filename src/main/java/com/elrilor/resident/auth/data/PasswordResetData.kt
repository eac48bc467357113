/*
 * Bundles an email, a confirmation code and a password, all required strings, for Moshi
 * conversion.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordResetData(
    val email: String,
    val confirmationCode: String,
    val password: String
)
