/*
 * Produces a GetCouponCodeUseCase from a StorageRepo and a CoroutineDispatcher. Only their
 * providers are kept, so neither is created until get() is called.
 */
package com.elrilor.resident.storage.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCouponCodeUseCase_Factory implements Factory<GetCouponCodeUseCase> {
  public final Provider<StorageRepo> storageRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetCouponCodeUseCase_Factory(Provider<StorageRepo> storageRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.storageRepoProvider = storageRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a new use case on every call; whether the repository is shared depends on its
   * provider's scope.
   */
  @Override
  public GetCouponCodeUseCase get() {
    return new GetCouponCodeUseCase(storageRepoProvider.get(), dispatcherProvider.get());
  }
}
