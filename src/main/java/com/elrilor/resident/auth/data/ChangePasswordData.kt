/*
 * A JSON payload of old password, new password and user token, all required.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordData(
  val newPassword: String,
  val oldPassword: String,
  val userToken: String
)
