/*
 * Carries a user's profile fields as read from JSON. The nullable properties may be absent or
 * null, while the others must be present for decoding to succeed.
 */
package com.elrilor.resident.auth.data

import com.elrilor.resident.core.data.UserSettingsDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartialUserData(
    val email: String,
    val phone: String,
    val firstName: String,
    val lastName: String,
    val profileImageUrl: String?,
    val userId: Long,
    val supportId: Long?,
    val settings: UserSettingsDto,
    val phoneVerified: Boolean?,
    val emailVerified: Boolean?
)
