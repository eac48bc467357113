/*
 * Turns a decoded AuthenticationDataRemote into one of two AuthenticationDataDto variants, chosen
 * by status. Each variant carries an absolute expiration instant computed from the relative
 * expiresIn seconds. Moshi calls parse after decoding the remote type, and encoding is refused.
 */
package com.elrilor.resident.auth.data.jsonadapter

import com.elrilor.resident.auth.data.AuthenticationDataDto
import com.elrilor.resident.auth.data.AuthenticationDataRemote
import com.elrilor.resident.auth.data.UserStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.Instant
import java.time.temporal.ChronoUnit

class AuthenticationDataAdapter {
    @FromJson
    fun parse(encoded: AuthenticationDataRemote): AuthenticationDataDto {
        return when(encoded.status){
            // This branch needs session to be present; a null session throws NullPointerException
            // here.
            UserStatus.PermanentPasswordRequired -> AuthenticationDataDto.PermanentPasswordRequired(
                sessionToken = encoded.session!!,
                expiration = getCalcExpiration(encoded)
            )
            // treat missing status as active
            UserStatus.Active, null -> AuthenticationDataDto.Active(
                authToken = encoded.accessToken,
                refreshToken = encoded.refreshToken,
                userToken = encoded.userToken,
                expiration = getCalcExpiration(encoded)
            )
        }
    }

    fun getCalcExpiration(
        encoded: AuthenticationDataRemote
    ): Instant {
        return when (val expiresIn = encoded.expiresIn) {
            // A missing or zero lifetime falls back to one day from now.
            null, 0L -> Instant.now().plus(1, ChronoUnit.DAYS)
            else -> {
                // For example, an expiresIn of 3600 gives now plus 3590 seconds, so the token is
                // treated as expired slightly early.
                val safeExpiresIn = expiresIn.minus(10) // reduce 10 seconds from expiration
                Instant.now().plusSeconds(safeExpiresIn)
            }
        }
    }

    @ToJson
    fun format(unencoded: AuthenticationDataDto): AuthenticationDataRemote {
        // Always throws IllegalStateException, so this adapter supports decoding only.
        error("can't convert to remote auth data")
    }
}
