/*
 * Supplies AuthenticatedApi by having Retrofit create an implementation of the interface from the
 * injected Retrofit. If that call yields null, requireNonNull throws a NullPointerException with a
 * fixed message.
 */
package com.elrilor.resident.core.di

import com.elrilor.resident.core.data.AuthenticatedApi

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

import retrofit2.Retrofit

class AuthenticatedNetworkModule_ProvideAuthenticatedApiFactory(
    private val retrofitProvider: Provider<Retrofit>
) : Factory<AuthenticatedApi> {
    override fun get(): AuthenticatedApi {
        val retrofit = retrofitProvider.get()
        val api = retrofit.create(AuthenticatedApi::class.java)
        return Objects.requireNonNull(
            api,
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
