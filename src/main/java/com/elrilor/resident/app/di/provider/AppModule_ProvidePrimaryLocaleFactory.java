package com.elrilor.resident.app.di.provider;

import dagger.internal.Factory;

/**
 * Reads the current configuration on every get() rather than once at construction.
 */
public final class AppModule_ProvidePrimaryLocaleFactory implements Factory {
    public final AppModule module;

    public AppModule_ProvidePrimaryLocaleFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // The first locale of the current configuration is the primary one
        return module.context.getResources().getConfiguration().getLocales().get(0);
    }
}
