/*
 * Supplies AuthenticationDataAdapter instances to Dagger: every get call constructs a new adapter,
 * since the adapter needs no dependencies.
 */
package com.elrilor.resident.auth.data.jsonadapter;

import dagger.internal.Factory;

public final class AuthenticationDataAdapter_Factory implements Factory<AuthenticationDataAdapter> {

  @Override
  public AuthenticationDataAdapter get() {
    return new AuthenticationDataAdapter();
  }

  /**
   * Holds the one shared factory, so callers such as SessionDataAdapter_Factory can reuse it
   * without taking it as an argument.
   */
  public static final class InstanceHolder {
    public static final AuthenticationDataAdapter_Factory INSTANCE = new AuthenticationDataAdapter_Factory();
  }
}
