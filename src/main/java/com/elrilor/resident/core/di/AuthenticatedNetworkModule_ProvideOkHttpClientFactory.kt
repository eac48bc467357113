/*
 * Builds the authenticated OkHttpClient from the unauthenticated client through newBuilder, so its
 * interceptors and settings carry over and the source client stays unchanged. It then adds the
 * auth interceptor and the refresh-token authenticator.
 */
package com.elrilor.resident.core.di

import com.elrilor.resident.core.data.AuthProviderInterceptor
import com.elrilor.resident.core.data.RefreshTokenAuthenticator

import dagger.internal.Factory

import javax.inject.Provider

import okhttp3.OkHttpClient

class AuthenticatedNetworkModule_ProvideOkHttpClientFactory(
    private val unauthenticatedHttpClientProvider: Provider<OkHttpClient>,
    private val authProviderInterceptorProvider: Provider<AuthProviderInterceptor>,
    private val refreshTokenAuthenticatorProvider: Provider<RefreshTokenAuthenticator>
) : Factory<OkHttpClient> {
    override fun get(): OkHttpClient {
        val client = unauthenticatedHttpClientProvider.get()
        val `interceptor` = authProviderInterceptorProvider.get()
        val authenticator = refreshTokenAuthenticatorProvider.get()
        val builder = client.newBuilder()
        // As a network interceptor, it runs on each network attempt, including redirects and
        // retries.
        builder.addNetworkInterceptor(`interceptor`)
        // OkHttp consults the authenticator when a response asks for authentication.
        builder.authenticator(authenticator)
        return builder.build()
    }
}
