/*
 * Builds a short-style localized time formatter for whatever Locale the provider returns when
 * get() is called.
 */
package com.elrilor.resident.app.di.provider;

import dagger.internal.Factory;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Locale;
import javax.inject.Provider;

public final class AppModule_ProvideWindowTimeFormatFactory implements Factory {
    public final AppModule module;

    public final Provider<Locale> localeProvider;

    public AppModule_ProvideWindowTimeFormatFactory(AppModule module,
            Provider<Locale> localeProvider) {
        this.module = module;
        this.localeProvider = localeProvider;
    }

    @Override
    public final Object get() {
        Locale locale = localeProvider.get();
        // SHORT drops the seconds, and the locale decides between 12-hour and 24-hour form, for
        // example 3:30 PM for US English versus 15:30 for German.
        return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(locale);
    }
}
