/*
 * Dagger factory that builds an ExternalLinkNavigatorImpl from the Android Context supplied by its
 * held provider.
 */
package com.elrilor.resident.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalLinkNavigatorImpl_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public ExternalLinkNavigatorImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // The Context is read at creation time and handed straight to the new navigator.
    return new ExternalLinkNavigatorImpl(contextProvider.get());
  }
}
