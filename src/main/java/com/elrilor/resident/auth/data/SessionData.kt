/*
 * Holds a session's user data together with its authentication data as one value.
 */
package com.elrilor.resident.auth.data

import com.elrilor.resident.core.data.UserDataDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class SessionData(
    val userData: UserDataDto,
    val authenticationData: AuthenticationDataDto,
)
