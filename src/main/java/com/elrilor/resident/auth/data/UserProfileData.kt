/*
 * A user's profile, holding contact details and names, identified by a numeric Long userId.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileData(
    val email: String,
    val phone: String,
    val firstName: String,
    val lastName: String,
    val userId: Long,
)
