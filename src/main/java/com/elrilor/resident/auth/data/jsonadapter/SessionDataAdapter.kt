/*
 * Builds SessionData from a decoded SessionDataRemote by copying the user unchanged and passing
 * the auth part through the injected AuthenticationDataAdapter, so its status choice and
 * expiration rules apply. format always throws, so only decoding works.
 */
package com.elrilor.resident.auth.data.jsonadapter

import com.elrilor.resident.auth.data.SessionData
import com.elrilor.resident.auth.data.SessionDataRemote
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class SessionDataAdapter(
    private val authenticationDataAdapter: AuthenticationDataAdapter
) {
    @FromJson
    fun parse(encoded: SessionDataRemote): SessionData {
        return SessionData(
            userData = encoded.user,
            authenticationData = authenticationDataAdapter.parse(encoded.auth)
        )
    }

    @ToJson
    fun format(unencoded: SessionData): SessionDataRemote {
        error("can't convert to remote session data")
    }
}
