/*
 * Returns a new US-locale formatter for timestamps that carry milliseconds and a numeric offset.
 */
package com.elrilor.resident.app.di.provider;

import dagger.internal.Factory;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class AppModule_ProvideServerDateFormatFactory implements Factory {
    public final AppModule module;

    public AppModule_ProvideServerDateFormatFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // Z renders the offset as +HHMM with no colon, for example +0000 for UTC.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
    }
}
