/*
 * Authentication response as received, with every field nullable so any of them may be absent.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationDataRemote(
    val accessToken: String?,
    val refreshToken: String?,
    val userToken: String?,
    val session: String?,
    val expiresIn: Long?,
    val status: UserStatus?
)
