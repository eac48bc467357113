/*
 * Dagger factory that builds a SetStorageCustomPromoDismissedUseCase from a StorageRepo provider
 * and a coroutine dispatcher provider.
 */
package com.elrilor.resident.storage.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SetStorageCustomPromoDismissedUseCase_Factory implements Factory {
  public final Provider<StorageRepo> storageRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetStorageCustomPromoDismissedUseCase_Factory(Provider<StorageRepo> storageRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.storageRepoProvider = storageRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    // Each call returns a new instance built from whatever the two providers supply at that
    // moment.
    return new SetStorageCustomPromoDismissedUseCase(storageRepoProvider.get(), dispatcherProvider.get());
  }
}
