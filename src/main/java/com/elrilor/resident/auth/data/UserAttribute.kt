/*
 * Two user attributes whose JSON names are phone_number and email.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.Json

enum class UserAttribute {

    @Json(name = "phone_number")
    Phone,

    @Json(name = "email")
    Email,
}
