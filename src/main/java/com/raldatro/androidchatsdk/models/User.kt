/*
 * Serializable user identity with email and name, both defaulting to empty strings.
 */
package com.raldatro.androidchatsdk.models

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val email: String = "",
    val name: String = ""
)
