/*
 * Holds a user's profile, contact and settings data, with derived address and display-name values.
 */
package com.elrilor.resident.core.domain

data class UserData(
    val email: String,
    val phone: String,
    val firstName: String,
    val lastName: String,
    val profileImageUrl: String?,
    val userId: Long,
    val supportId: Long?,
    val settings: UserSettings,
    val phoneVerified: Boolean?,
    val emailVerified: Boolean?,
    val residentialUser: ResidentialUser?
) {
    /**
     * Computed once at construction, and true when no residential user is attached.
     */
    val addressNeeded = residentialUser == null
    val fullName: String
        get() = "$firstName $lastName"
}
