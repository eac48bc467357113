/*
 * Dagger factory that builds a DefaultNavigationStream around the CoroutineDispatcher returned by
 * its held provider.
 */
package com.elrilor.resident.core.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultNavigationStream_Factory implements Factory {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultNavigationStream_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public final Object get() {
    // A new stream is created on every call, so any sharing has to come from how this factory is
    // bound.
    return new DefaultNavigationStream(ioDispatcherProvider.get());
  }
}
