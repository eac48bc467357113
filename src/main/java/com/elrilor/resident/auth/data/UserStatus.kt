/*
 * Decodes the JSON status strings ACTIVE and NEW_PASSWORD_REQUIRED into these two constants by
 * their @Json names.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UserStatus {
    @Json(name="ACTIVE")
    Active,
    @Json(name="NEW_PASSWORD_REQUIRED")
    PermanentPasswordRequired
}
