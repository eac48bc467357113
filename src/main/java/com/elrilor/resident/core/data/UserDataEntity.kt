/*
 * Holds a user record stamped with lastUpdated. @JvmOverloads lets Java callers omit lastUpdated,
 * which then defaults to the construction time.
 */
package com.elrilor.resident.core.data

import java.time.Instant

data class UserDataEntity @JvmOverloads constructor(
    val id: Long,
    val email: String,
    val phone: String,
    val firstName: String,
    val lastName: String,
    val profileImageUrl: String?,
    val supportId: Long?,
    val phoneVerified: Boolean?,
    val emailVerified: Boolean?,
    val settings: UserSettingsEntity,
    val residentialUser: ResidentialUserEntity?,
    val lastUpdated: Instant = Instant.now()
)
