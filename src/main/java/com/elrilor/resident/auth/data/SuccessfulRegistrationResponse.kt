/*
 * Registration reply that pairs authentication data with partial user data.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuccessfulRegistrationResponse(
    val auth: AuthenticationDataDto,
    val user: PartialUserData
)
