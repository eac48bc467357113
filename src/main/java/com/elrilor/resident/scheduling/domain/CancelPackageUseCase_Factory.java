/*
 * Supplies CancelPackageUseCase to Dagger by pairing the packages repository with a coroutine
 * dispatcher, both fetched from their providers on each get call.
 */
package com.elrilor.resident.scheduling.domain;

import com.elrilor.resident.packages.domain.PackagesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CancelPackageUseCase_Factory implements Factory<CancelPackageUseCase> {
  public final Provider<PackagesRepo> repoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public CancelPackageUseCase_Factory(Provider<PackagesRepo> repoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repoProvider = repoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a new use case each time, and the arguments must follow the order of the
   * CancelPackageUseCase constructor.
   */
  @Override
  public final CancelPackageUseCase get() {
    return new CancelPackageUseCase(repoProvider.get(), dispatcherProvider.get());
  }
}
