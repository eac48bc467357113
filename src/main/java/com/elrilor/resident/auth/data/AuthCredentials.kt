package com.elrilor.resident.auth.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of the login request. Both values are required.
 */
@JsonClass(generateAdapter = true)
data class AuthCredentials(
  @Json(name = "email")
  val emailAddress: String,
  val password: String
)
