/*
 * Dagger factory that creates a FormValidator bound to the CoroutineDispatcher supplied by its
 * held provider.
 */
package com.elrilor.resident.core.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FormValidator_Factory implements Factory {
  public final Provider<CoroutineDispatcher> validationDispatcherProvider;

  public FormValidator_Factory(Provider<CoroutineDispatcher> validationDispatcherProvider) {
    this.validationDispatcherProvider = validationDispatcherProvider;
  }

  @Override
  public final Object get() {
    // The dispatcher is fetched on each call, so each validator gets whatever that provider
    // returns at that moment.
    return new FormValidator(validationDispatcherProvider.get());
  }
}
