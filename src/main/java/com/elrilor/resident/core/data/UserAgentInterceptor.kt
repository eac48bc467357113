/*
 * Sets a User-Agent header on each request passing through OkHttp. The value is built once from a
 * fixed app label plus the Android SDK level and the device manufacturer, with a null manufacturer
 * dropped.
 */
package com.elrilor.resident.core.data

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

internal object UserAgentInterceptor : Interceptor {
  private val userAgent = "Fetch Resident/1.32.3 " +
      sequenceOf<String?>("Android", "sdk ${Build.VERSION.SDK_INT}", Build.MANUFACTURER)
          .filterNotNull()
          .joinToString("; ", "(", ")")

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request().newBuilder()
        .apply { header("User-Agent", userAgent) }
        .build()
    return chain.proceed(request)
  }
}
