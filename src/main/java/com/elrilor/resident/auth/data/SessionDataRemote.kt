/*
 * Session in the shape read from JSON, with its two parts under the keys user and auth.
 */
package com.elrilor.resident.auth.data

import com.elrilor.resident.core.data.UserDataDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionDataRemote(
    val user: UserDataDto,
    val auth: AuthenticationDataRemote,
)
