/*
 * Immutable snapshot of the edit screen: field values, per-field validity flags, and busy flags
 * for profile and image updates.
 */
package com.elrilor.resident.profile.ui

data class ProfileEditViewState(
    val firstName: String,
    val lastName: String,
    val profileImageUrl: String?,
    val email: String,
    val phoneNumber: String,
    val isFirstNameValid: Boolean,
    val isLastNameValid: Boolean,
    val isEmailValid: Boolean,
    val isPhoneValid: Boolean,
    val isUpdating: Boolean,
    val isUpdatingImage: Boolean
)
