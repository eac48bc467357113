/*
 * Request body holding an integer type and a string suffix.
 */
package com.elrilor.resident.core.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadLinkRequestDTO(
    val type: Int,
    val suffix: String,
)
