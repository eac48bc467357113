/*
 * Derives the unauthenticated client from the base client. It adds the user-agent and
 * unauthorized-code-correction interceptors at network level, in that order, plus a Timber-backed
 * logging interceptor.
 */
package com.elrilor.resident.core.di

import com.elrilor.resident.core.data.UnauthorizedCodeCorrectionInterceptor
import com.elrilor.resident.core.data.UserAgentInterceptor

import dagger.internal.Factory

import javax.inject.Provider

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import timber.log.Timber

class UnauthenticatedNetworkModule_ProvideOkHttpClientFactory(private val baseClientProvider: Provider<OkHttpClient>) :
    Factory<OkHttpClient> {
    override fun get(): OkHttpClient {
        val baseClient = baseClientProvider.get()
        val builder = baseClient.newBuilder()
        builder.addNetworkInterceptor(UserAgentInterceptor)
        builder.addNetworkInterceptor(UnauthorizedCodeCorrectionInterceptor)
        val loggingInterceptor = HttpLoggingInterceptor { message -> Timber.d(message) }
        // BASIC logs request and response lines only, without headers or bodies.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        // As an application interceptor, this logs once per call and sees the response after the
        // network interceptors above have handled it.
        builder.addInterceptor(loggingInterceptor)
        return builder.build()
    }
}
