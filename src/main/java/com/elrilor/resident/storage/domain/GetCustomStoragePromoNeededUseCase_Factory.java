/*
 * Dagger factory that builds a GetCustomStoragePromoNeededUseCase from three providers: a
 * StorageRepo, a HasStorageUseCase and a coroutine dispatcher.
 */
package com.elrilor.resident.storage.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCustomStoragePromoNeededUseCase_Factory implements Factory {
  public final Provider<StorageRepo> storageRepoProvider;

  public final Provider<HasStorageUseCase> hasStorageUseCaseProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetCustomStoragePromoNeededUseCase_Factory(Provider<StorageRepo> storageRepoProvider,
      Provider<HasStorageUseCase> hasStorageUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.storageRepoProvider = storageRepoProvider;
    this.hasStorageUseCaseProvider = hasStorageUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    // Each call builds a new use case and asks every provider for a value at that moment, so any
    // sharing of instances depends on the providers passed in.
    return new GetCustomStoragePromoNeededUseCase(storageRepoProvider.get(), hasStorageUseCaseProvider.get(), dispatcherProvider.get());
  }
}
