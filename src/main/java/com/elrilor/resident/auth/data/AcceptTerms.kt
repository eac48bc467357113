package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonClass

/**
 * The PATCH users/residential body that records when the terms were accepted. The time is sent as
 * the caller's text, unchanged.
 */
@JsonClass(generateAdapter = true)
data class AcceptTerms(
    val termsAccepted: String
)
