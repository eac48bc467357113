/*
 * Supplies a SetStorageCouponPromoDismissedUseCase built from a StorageRepo and a
 * CoroutineDispatcher. Both are resolved from their providers at get() time.
 */
package com.elrilor.resident.storage.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SetStorageCouponPromoDismissedUseCase_Factory implements Factory<SetStorageCouponPromoDismissedUseCase> {
  public final Provider<StorageRepo> storageRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetStorageCouponPromoDismissedUseCase_Factory(
      Provider<StorageRepo> storageRepoProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.storageRepoProvider = storageRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Makes a new use case per call; the StorageRepo it receives is shared only if its provider
   * returns the same instance each time.
   */
  @Override
  public SetStorageCouponPromoDismissedUseCase get() {
    return new SetStorageCouponPromoDismissedUseCase(storageRepoProvider.get(), dispatcherProvider.get());
  }
}
