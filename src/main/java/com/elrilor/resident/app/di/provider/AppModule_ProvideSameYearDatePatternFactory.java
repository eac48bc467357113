/*
 * Produces a locale-specific date pattern from the fixed skeleton "EEEE, MMM d" for the Locale the
 * provider supplies.
 */
package com.elrilor.resident.app.di.provider;

import android.text.format.DateFormat;
import dagger.internal.Factory;
import java.util.Locale;
import javax.inject.Provider;

public final class AppModule_ProvideSameYearDatePatternFactory implements Factory {
    public final AppModule module;

    public final Provider<Locale> localeProvider;

    public AppModule_ProvideSameYearDatePatternFactory(AppModule module,
            Provider<Locale> localeProvider) {
        this.module = module;
        this.localeProvider = localeProvider;
    }

    @Override
    public final Object get() {
        Locale locale = localeProvider.get();
        // The skeleton names only the fields (full weekday, short month, day of month), and the
        // platform chooses their order and punctuation for the given locale.
        return DateFormat.getBestDateTimePattern(locale, "EEEE, MMM d");
    }
}
