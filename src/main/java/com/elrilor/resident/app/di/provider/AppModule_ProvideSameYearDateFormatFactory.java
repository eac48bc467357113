/*
 * Builds a DateTimeFormatter on each get() call from a pattern string and a Locale, both read from
 * their providers at that moment rather than fixed at construction.
 */
package com.elrilor.resident.app.di.provider;

import dagger.internal.Factory;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import javax.inject.Provider;

public final class AppModule_ProvideSameYearDateFormatFactory implements Factory {
    public final AppModule module;

    public final Provider<String> patternProvider;

    public final Provider<Locale> localeProvider;

    public AppModule_ProvideSameYearDateFormatFactory(AppModule module,
            Provider<String> patternProvider, Provider<Locale> localeProvider) {
        this.module = module;
        this.patternProvider = patternProvider;
        this.localeProvider = localeProvider;
    }

    @Override
    public final Object get() {
        // The pattern is not checked here, so an invalid one makes ofPattern throw
        // IllegalArgumentException when get() runs.
        String pattern = patternProvider.get();
        Locale locale = localeProvider.get();
        return DateTimeFormatter.ofPattern(pattern, locale);
    }
}
