/*
 * Wraps an OkHttpClient for asynchronous GET, POST and DELETE requests. Each method builds a
 * Request, creates a call from the shared client, enqueues it with the caller's Callback and
 * returns the Call so the caller can cancel it. POST and DELETE send the parameter map as a JSON
 * object body. Results arrive only through the Callback, never as return values.
 */
package com.raldatro.androidchatsdk.internal.utils

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.connection.RealCall
import org.json.JSONObject

internal class OkHttpRequest(private var client: OkHttpClient) {
    companion object {
        const val TAG = "OkHttpRequest"
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    }

    fun get(
        url: String,
        callback: Callback,
    ): Call {
        val request = Request.Builder()
            .url(url)
            .build()
        val call = client.newCall(request) as RealCall
        // enqueue returns at once; the Callback runs later on OkHttp's background threads, not the
        // caller's thread.
        call.enqueue(callback)
        return call
    }

    fun post(
        url: String,
        parameters: MutableMap<String, String>,
        callback: Callback,
    ): Call {
        // Every value is a String, so the body holds only string fields, e.g. {"token" to "abc"}
        // becomes {"token":"abc"}.
        val body = RequestBody.create(JSON, JSONObject(parameters).toString())
        val request = Request.Builder()
            .url(url)
            .method("POST", body)
            .build()
        val call = client.newCall(request) as RealCall
        call.enqueue(callback)
        return call
    }

    fun delete(
        url: String,
        parameters: MutableMap<String, String>,
        callback: Callback,
    ): Call {
        val body = RequestBody.create(JSON, JSONObject(parameters).toString())
        val request = Request.Builder()
            .url(url)
            .method("DELETE", body)
            .build()
        val call = client.newCall(request) as RealCall
        call.enqueue(callback)
        return call
    }
}
