/*
 * Supplies a TelnyxClient built from the AppModule's context, creating a new client on every get
 * call.
 */
package com.elrilor.resident.app.di.provider;

import com.telnyx.webrtc.sdk.TelnyxClient;

import dagger.internal.Factory;

import java.util.Objects;

public final class AppModule_ProvideTelnyxClientFactory implements Factory {
  public final AppModule module;

  public AppModule_ProvideTelnyxClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    AppModule module = this.module;
    // Fails with a NullPointerException here if the factory was built with a null module.
    Objects.requireNonNull(module);
    return new TelnyxClient(module.context);
  }
}
