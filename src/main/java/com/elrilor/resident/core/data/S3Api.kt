/*
 * Uploads a raw request body with a PUT to a full URL given on each call, sending mime as its
 * Content-Type.
 */
package com.elrilor.resident.core.data

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

interface S3Api {
    @PUT
    suspend fun s3Upload(
        @Header("Content-Type") mime: String,
        @Url uploadUrl: String,
        @Body body: RequestBody
    )
}
