/*
 * Creates a GetPackageUseCase on each get call, passing the packages repository first and the
 * coroutine dispatcher second. Both come from their providers only when get runs, not when this
 * factory is constructed.
 */
package com.elrilor.resident.packages.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetPackageUseCase_Factory implements Factory {
  public final Provider<PackagesRepo> packagesRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetPackageUseCase_Factory(Provider<PackagesRepo> packagesRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.packagesRepoProvider = packagesRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    return new GetPackageUseCase(packagesRepoProvider.get(), dispatcherProvider.get());
  }
}
