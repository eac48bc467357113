/*
 * Models the two results of authentication as a sealed type that always carries userId: an Active
 * session with optional tokens and an expiry, or a state that holds only a session token until a
 * permanent password is set.
 */
package com.elrilor.resident.auth.domain

import com.squareup.moshi.JsonClass
import java.time.Instant

sealed class AuthenticationData {
    abstract val userId: Long

    @JsonClass(generateAdapter = true)
    data class Active(
        val authToken: String?,
        val refreshToken: String?,
        val userToken: String?,
        val expiration: Instant,
        override val userId: Long
    ) : AuthenticationData()

    @JsonClass(generateAdapter = true)
    data class PermanentPasswordRequired(
        val sessionToken: String,
        val expiration: Instant,
        override val userId: Long
    ) : AuthenticationData()
}
