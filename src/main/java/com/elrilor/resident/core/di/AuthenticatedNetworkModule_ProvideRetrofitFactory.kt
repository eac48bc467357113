/*
 * Derives the authenticated Retrofit from the unauthenticated one via newBuilder. The base URL and
 * converter factories are kept, and only the OkHttpClient is replaced with the authenticated one.
 */
package com.elrilor.resident.core.di

import dagger.internal.Factory

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit

class AuthenticatedNetworkModule_ProvideRetrofitFactory(
    private val clientProvider: Provider<OkHttpClient>,
    private val unauthenticatedRetrofitProvider: Provider<Retrofit>
) : Factory<Retrofit> {
    override fun get(): Retrofit {
        val client = clientProvider.get()
        val unauthenticatedRetrofit = unauthenticatedRetrofitProvider.get()
        return unauthenticatedRetrofit.newBuilder()
            .client(client)
            .build()
    }
}
