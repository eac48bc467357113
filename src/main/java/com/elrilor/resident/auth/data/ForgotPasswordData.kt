/*
 * A JSON payload carrying only the email address, which is required.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPasswordData(
  val email: String
)
