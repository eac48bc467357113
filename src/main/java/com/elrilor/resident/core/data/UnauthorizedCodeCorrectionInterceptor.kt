/*
 * Turns every 403 response into a 401 with the same headers and body, so code checking for 401
 * also handles 403.
 */
package com.elrilor.resident.core.data

import okhttp3.Interceptor
import okhttp3.Response

object UnauthorizedCodeCorrectionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return if (response.code == 403) {
            response.newBuilder()
                .code(401)
                .build()
        } else {
            response
        }
    }
}
