/*
 * Supplies Dagger with SupportRepo instances that combine a TelnyxClient with a PrefManager; the
 * call use case factories in this package receive SupportRepo through their own providers.
 */
package com.elrilor.resident.support.domain;

import com.elrilor.resident.core.data.PrefManager;
import com.telnyx.webrtc.sdk.TelnyxClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportRepo_Factory implements Factory<SupportRepo> {
  public final Provider<TelnyxClient> clientProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public SupportRepo_Factory(Provider<TelnyxClient> clientProvider, Provider<PrefManager> prefManagerProvider) {
    this.clientProvider = clientProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public SupportRepo get() {
    // Both dependencies are fetched anew on each get, and a new repository is constructed.
    return new SupportRepo(clientProvider.get(), prefManagerProvider.get());
  }
}
