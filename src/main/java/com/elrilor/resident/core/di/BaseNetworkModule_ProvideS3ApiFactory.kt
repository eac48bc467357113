/*
 * Supplies S3Api by having Retrofit create an implementation of the interface from the injected
 * Retrofit. If that call yields null, requireNonNull throws a NullPointerException with a fixed
 * message.
 */
package com.elrilor.resident.core.di

import com.elrilor.resident.core.data.S3Api

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

import retrofit2.Retrofit

class BaseNetworkModule_ProvideS3ApiFactory(
    private val retrofitProvider: Provider<Retrofit>
) : Factory<S3Api> {
    override fun get(): S3Api {
        val retrofit = retrofitProvider.get()
        val api = retrofit.create(S3Api::class.java)
        return Objects.requireNonNull(
            api,
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
