/*
 * Wraps one required image string for JSON conversion through a generated Moshi adapter.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileImageData(
    val image: String
)
