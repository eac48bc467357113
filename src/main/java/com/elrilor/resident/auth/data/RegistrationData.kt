/*
 * Holds the five required string fields of a registration, serialized with Moshi.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationData(
    val firstName: String,
    val lastName: String,
    val phone: String,
    val email: String,
    val password: String)
