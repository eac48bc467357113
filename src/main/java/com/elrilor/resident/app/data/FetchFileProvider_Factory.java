/*
 * Supplies FetchFileProvider instances for injection by resolving a Context from the held
 * provider.
 */
package com.elrilor.resident.app.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchFileProvider_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public FetchFileProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = contextProvider.get();
    // Each get call resolves the context again and builds a separate FetchFileProvider.
    return new FetchFileProvider(context);
  }
}
