/*
 * Supplies a SupportMessenger: each get call builds a new one around the context of the AppModule
 * given at construction, without caching it.
 */
package com.elrilor.resident.app.di.provider;

import com.elrilor.resident.core.ui.SupportMessenger;

import dagger.internal.Factory;

public final class AppModule_ProvideSupportMessengerFactory implements Factory {
  public final AppModule module;

  public AppModule_ProvideSupportMessengerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    AppModule module = this.module;
    return new SupportMessenger(module.context);
  }
}
