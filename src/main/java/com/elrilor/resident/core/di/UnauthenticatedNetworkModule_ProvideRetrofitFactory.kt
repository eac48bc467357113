/*
 * Builds the unauthenticated Retrofit from the injected one, setting the API base URL, the
 * unauthenticated client and Moshi for bodies. It also adds a converter that renders java.time
 * values in request parameters with the server date formatter.
 */
package com.elrilor.resident.core.di

import com.elrilor.resident.core.data.ApiConstants
import com.squareup.moshi.Moshi

import dagger.internal.Factory

import java.lang.reflect.Type
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class UnauthenticatedNetworkModule_ProvideRetrofitFactory(
    private val httpClientProvider: Provider<OkHttpClient>,
    private val retrofitProvider: Provider<Retrofit>,
    private val moshiProvider: Provider<Moshi>,
    private val serverDateFormatProvider: Provider<DateTimeFormatter>
) : Factory<Retrofit> {
    override fun get(): Retrofit {
        val httpClient = httpClientProvider.get()
        val retrofit = retrofitProvider.get()
        val moshi = moshiProvider.get()
        val serverDateFormat = serverDateFormatProvider.get()
        return retrofit.newBuilder()
            .baseUrl(ApiConstants.BASE_URL)
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            // Formats date/time request parameters with the server date format
            .addConverterFactory(object : Converter.Factory() {
                // Retrofit asks this for string-valued parameters such as query and path values.
                // Returning null lets other factories or the default conversion handle the type.
                override fun stringConverter(
                    type: Type,
                    annotations: Array<Annotation>,
                    retrofit: Retrofit
                ): Converter<*, String>? {
                    // Matches any class implementing TemporalAccessor, e.g. OffsetDateTime or
                    // LocalDate. Formatting throws if the value lacks a field the formatter's
                    // pattern needs, such as an offset on a LocalDate.
                    return if (type is Class<*> && TemporalAccessor::class.java.isAssignableFrom(type)) {
                        Converter<Any, String> { value -> serverDateFormat.format(value as TemporalAccessor) }
                    } else {
                        null
                    }
                }
            })
            .build()
    }
}
