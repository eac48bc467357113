/*
 * Response body pairing an integer type and a suffix with a url.
 */
package com.elrilor.resident.core.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadLinkResultDTO(
    val type: Int,
    val url: String,
    val suffix: String,
)
