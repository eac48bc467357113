/*
 * Supplies the localized pattern string for package history dates, built for the Locale that
 * localeProvider yields.
 */
package com.elrilor.resident.app.di.provider

import android.text.format.DateFormat
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider

/**
 * Builds the locale-specific pattern for package history dates.
 */
class AppModule_ProvidePackageHistoryDatePatternFactory(
    val module: AppModule,
    val localeProvider: Provider<Locale>
) : Factory<String> {
    override fun get(): String {
        val locale: Locale = localeProvider.get()
        // This skeleton differs from the general one only by the missing comma after EEEE. Android
        // still picks the separators in the result to suit the locale.
        val bestDateTimePattern: String = DateFormat.getBestDateTimePattern(locale, "EEEE MMM d, yyyy")
        return bestDateTimePattern
    }
}
