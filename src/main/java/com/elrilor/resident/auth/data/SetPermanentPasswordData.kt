package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonClass

/**
 * Serialized with the keys email, password and session, all three required.
 */
@JsonClass(generateAdapter = true)
data class SetPermanentPasswordData(
    val email: String,
    val password: String,
    val session: String,
)
