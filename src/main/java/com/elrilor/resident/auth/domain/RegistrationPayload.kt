/*
 * Holds the fields a user enters to register, where only phoneNumber may be null.
 */
package com.elrilor.resident.auth.domain

data class RegistrationPayload(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String?,
    val emailAddress: String,
    val password: String,
    val confirmPassword: String
)
