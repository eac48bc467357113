/*
 * Response that holds the URL string of an updated image.
 */
package com.elrilor.resident.auth.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateImageResponse(
    val imageUrl: String,
)
