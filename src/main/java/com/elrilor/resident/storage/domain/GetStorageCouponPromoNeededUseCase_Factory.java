/*
 * Assembles a GetStorageCouponPromoNeededUseCase from three providers: StorageRepo,
 * HasStorageUseCase and a dispatcher. Because HasStorageUseCase also comes through a provider, the
 * whole chain of its own dependencies is resolved only when this get() runs.
 */
package com.elrilor.resident.storage.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetStorageCouponPromoNeededUseCase_Factory implements Factory<GetStorageCouponPromoNeededUseCase> {
  public final Provider<StorageRepo> storageRepoProvider;

  public final Provider<HasStorageUseCase> hasStorageUseCaseProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetStorageCouponPromoNeededUseCase_Factory(Provider<StorageRepo> storageRepoProvider,
      Provider<HasStorageUseCase> hasStorageUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.storageRepoProvider = storageRepoProvider;
    this.hasStorageUseCaseProvider = hasStorageUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Calls the three providers in constructor order on every invocation.
   */
  @Override
  public GetStorageCouponPromoNeededUseCase get() {
    return new GetStorageCouponPromoNeededUseCase(storageRepoProvider.get(), hasStorageUseCaseProvider.get(), dispatcherProvider.get());
  }
}
