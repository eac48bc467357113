/*
 * Supplies UnauthenticatedApi by having Retrofit create an implementation of the interface from
 * the injected Retrofit. If that call yields null, requireNonNull throws a NullPointerException
 * with a fixed message.
 */
package com.elrilor.resident.core.di

import com.elrilor.resident.core.data.UnauthenticatedApi

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

import retrofit2.Retrofit

class UnauthenticatedNetworkModule_ProvideUnauthenticatedApiFactory(
    private val retrofitProvider: Provider<Retrofit>
) : Factory<UnauthenticatedApi> {
    override fun get(): UnauthenticatedApi {
        val retrofit = retrofitProvider.get()
        val api = retrofit.create(UnauthenticatedApi::class.java)
        return Objects.requireNonNull(
            api,
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
