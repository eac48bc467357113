/*
 * Stored form of an active authentication state, holding a row id, the tokens, the expiration and
 * the owning user id.
 */
package com.elrilor.resident.auth.data

import java.time.Instant

data class AuthenticationDataEntity(
    val id: Int,
    val authToken: String?,
    val refreshToken: String?,
    val userToken: String?,
    val expiration: Instant,
    val userId: Long
)
