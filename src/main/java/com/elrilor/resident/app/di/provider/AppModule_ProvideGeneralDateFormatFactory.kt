/*
 * Compiles a DateTimeFormatter from the pattern string and Locale given by the two injected
 * providers. Both providers are read on every get() call, so a call sees their current values.
 */
package com.elrilor.resident.app.di.provider

import dagger.internal.Factory
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Provider

/**
 * Builds a formatter from the injected pattern and locale.
 */
class AppModule_ProvideGeneralDateFormatFactory(
    val module: AppModule,
    val patternProvider: Provider<String>,
    val localeProvider: Provider<Locale>
) : Factory<DateTimeFormatter> {
    override fun get(): DateTimeFormatter {
        val pattern: String = patternProvider.get()
        val locale: Locale = localeProvider.get()
        // ofPattern throws IllegalArgumentException for a pattern it cannot parse, so a bad
        // injected pattern fails when this provider is asked for a formatter.
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(pattern, locale)
        return formatter
    }
}
