/*
 * Produces RaldatroUtils by passing it an Android Context taken from the injected provider; get()
 * fetches that Context on every call and builds a new object.
 */
package com.elrilor.resident.core.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RaldatroUtils_Factory implements Factory<RaldatroUtils> {
  public final Provider<Context> contextProvider;

  public RaldatroUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RaldatroUtils get() {
    return new RaldatroUtils(contextProvider.get());
  }
}
