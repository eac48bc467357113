/*
 * Compiles the DateTimeFormatter used for package history dates from an injected pattern string
 * and Locale. It has the same body as the general date formatter factory and differs only in which
 * pattern provider it is given.
 */
package com.elrilor.resident.app.di.provider

import dagger.internal.Factory
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Provider

/**
 * Builds the package-history formatter from the injected pattern and locale.
 */
class AppModule_ProvidePackageHistoryDateFormatFactory(
    val module: AppModule,
    val patternProvider: Provider<String>,
    val localeProvider: Provider<Locale>
) : Factory<DateTimeFormatter> {
    override fun get(): DateTimeFormatter {
        val pattern: String = patternProvider.get()
        val locale: Locale = localeProvider.get()
        // A pattern that ofPattern cannot parse throws IllegalArgumentException here, at the point
        // of injection rather than at first use.
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(pattern, locale)
        return formatter
    }
}
