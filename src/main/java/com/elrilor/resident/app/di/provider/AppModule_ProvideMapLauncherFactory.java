/*
 * Supplies an AndroidMapLauncher: each get call builds a new one around the context of the
 * AppModule given at construction, with no caching between calls.
 */
package com.elrilor.resident.app.di.provider;

import com.elrilor.resident.core.ui.AndroidMapLauncher;

import dagger.internal.Factory;

public final class AppModule_ProvideMapLauncherFactory implements Factory {
  public final AppModule module;

  public AppModule_ProvideMapLauncherFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    AppModule module = this.module;
    return new AndroidMapLauncher(module.context);
  }
}
