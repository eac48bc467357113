/*
 * Supplies SessionDataAdapter instances: each get call builds a new adapter around an
 * AuthenticationDataAdapter taken from the shared factory singleton.
 */
package com.elrilor.resident.auth.data.jsonadapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionDataAdapter_Factory implements Factory<SessionDataAdapter> {
  public final Provider<AuthenticationDataAdapter> authenticationDataAdapterProvider;

  public SessionDataAdapter_Factory() {
    // Bound to the holder singleton, so this factory needs no constructor arguments and each get
    // yields a new AuthenticationDataAdapter.
    this.authenticationDataAdapterProvider = AuthenticationDataAdapter_Factory.InstanceHolder.INSTANCE;
  }

  @Override
  public SessionDataAdapter get() {
    return new SessionDataAdapter(authenticationDataAdapterProvider.get());
  }
}
