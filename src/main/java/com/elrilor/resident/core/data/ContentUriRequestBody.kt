/*
 * Uploads content-provider data with OkHttp by asking the ContentResolver for type, length and
 * bytes on every call. Nothing is cached, so each write opens a fresh stream.
 */
package com.elrilor.resident.core.data

import android.content.ContentResolver
import android.net.Uri

import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

/**
 * A request body that streams the content behind [uri] from the [contentResolver] when it is
 * written, so the file is never read into memory whole.
 */
class ContentUriRequestBody(
    private val contentResolver: ContentResolver,
    private val uri: Uri
) : RequestBody() {

    /**
     * A missing or unparseable MIME type gives a null content type.
     */
    override fun contentType(): MediaType? = contentResolver.getType(uri)?.toMediaTypeOrNull()

    /** -1 (unknown) when the provider does not report a size. */
    override fun contentLength(): Long =
        contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L

    override fun writeTo(sink: BufferedSink) {
        val input = contentResolver.openInputStream(uri)
            ?: throw IOException("Unable to open $uri")
        // use closes the source after copying, even when writeAll throws.
        input.source().use { sink.writeAll(it) }
    }
}
