package com.elrilor.resident.support.domain;

import com.telnyx.webrtc.sdk.TelnyxClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new SupportRepo around the provided TelnyxClient; this factory caches
 * nothing.
 */
public final class SupportRepo_Factory implements Factory<SupportRepo> {
  public final Provider<TelnyxClient> clientProvider;

  public SupportRepo_Factory(Provider<TelnyxClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public SupportRepo get() {
    return new SupportRepo(clientProvider.get());
  }
}
