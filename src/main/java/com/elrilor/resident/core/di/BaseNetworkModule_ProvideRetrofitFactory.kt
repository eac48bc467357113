package com.elrilor.resident.core.di

import dagger.internal.Factory

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit

class BaseNetworkModule_ProvideRetrofitFactory(private val httpClientProvider: Provider<OkHttpClient>) :
    Factory<Retrofit> {
    /**
     * With no converter factories, only built-in body types such as ResponseBody or Unit work.
     */
    override fun get(): Retrofit {
        val httpClient = httpClientProvider.get()
        // Retrofit requires a base URL; this one is only a placeholder
        return Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(httpClient)
            .build()
    }
}
