/*
 * Models two authentication states, an active session with optional tokens and a pending
 * permanent-password step with a session token. Each state maps to a domain value, and only the
 * active state maps to a storable entity. Neither state carries a user id, so the caller passes it
 * in to both mappings.
 */
package com.elrilor.resident.auth.data

import com.elrilor.resident.auth.domain.AuthenticationData
import com.squareup.moshi.JsonClass
import java.time.Instant

sealed class AuthenticationDataDto  {

    abstract fun toDomain(userId: Long): AuthenticationData

    /**
     * Returns null for a state that has no stored form; only Active returns an entity.
     */
    abstract fun toEntity(userId: Long): AuthenticationDataEntity?

    @JsonClass(generateAdapter = true)
    data class Active(
        val authToken: String?,
        val refreshToken: String?,
        val userToken: String?,
        val expiration: Instant
    ): AuthenticationDataDto() {

        override fun toDomain(userId: Long): AuthenticationData =
            AuthenticationData.Active(
                authToken = authToken,
                refreshToken = refreshToken,
                userToken = userToken,
                expiration = expiration,
                userId = userId
            )

        // Every entity built here gets id 1, whatever user id is passed in.
        override fun toEntity(userId: Long): AuthenticationDataEntity =
            AuthenticationDataEntity(
                id = 1,
                authToken = authToken,
                refreshToken = refreshToken,
                userToken = userToken,
                expiration = expiration,
                userId = userId
            )
    }

    @JsonClass(generateAdapter = true)
    data class PermanentPasswordRequired(
        val sessionToken: String,
        val expiration: Instant
    ) : AuthenticationDataDto() {

        override fun toDomain(userId: Long): AuthenticationData =
            AuthenticationData.PermanentPasswordRequired(
                sessionToken = sessionToken,
                expiration = expiration,
                userId = userId
            )

        /**
         * Returning null tells callers that this state is not persisted.
         */
        override fun toEntity(userId: Long): AuthenticationDataEntity? = null
    }
}
