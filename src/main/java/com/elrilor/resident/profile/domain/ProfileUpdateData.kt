package com.elrilor.resident.profile.domain

/**
 * Immutable data class representing the necessary information to perform a profile update
 */
data class ProfileUpdateData(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val emailAddress: String
)
