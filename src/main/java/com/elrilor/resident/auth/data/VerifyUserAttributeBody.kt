/*
 * Holds an attribute name, a user token and a code; Moshi serializes it through
 * VerifyUserAttributeBodyJsonAdapter.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyUserAttributeBody(
    val attributeName: UserAttribute,
    val userToken: String,
    val code: String
)
