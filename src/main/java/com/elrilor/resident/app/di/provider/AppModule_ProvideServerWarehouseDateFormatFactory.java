/*
 * Returns a new US-locale formatter for plain year-month-day dates with no time part.
 */
package com.elrilor.resident.app.di.provider;

import dagger.internal.Factory;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class AppModule_ProvideServerWarehouseDateFormatFactory implements Factory {
    public final AppModule module;

    public AppModule_ProvideServerWarehouseDateFormatFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // MM and dd zero-pad to two digits, so month 3 and day 5 print as 03 and 05.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
    }
}
