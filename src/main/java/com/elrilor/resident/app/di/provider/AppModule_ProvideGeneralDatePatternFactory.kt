/*
 * Supplies a localized date pattern string for the Locale that localeProvider yields. The pattern
 * covers full weekday, short month, day and year.
 */
package com.elrilor.resident.app.di.provider

import android.text.format.DateFormat
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider

/**
 * Builds a locale-specific full date pattern.
 */
class AppModule_ProvideGeneralDatePatternFactory(
    val module: AppModule,
    val localeProvider: Provider<Locale>
) : Factory<String> {
    override fun get(): String {
        val locale: Locale = localeProvider.get()
        // Android reorders and punctuates these skeleton fields to suit the locale, so the
        // returned pattern can differ from the skeleton text.
        val bestDateTimePattern: String = DateFormat.getBestDateTimePattern(locale, "EEEE, MMM d, yyyy")
        return bestDateTimePattern
    }
}
