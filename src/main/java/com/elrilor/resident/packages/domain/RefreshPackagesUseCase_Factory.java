/*
 * Creates a RefreshPackagesUseCase on each get call from the packages repository, the user data
 * repository and a coroutine dispatcher. The constructor only stores the three providers, and
 * nothing is resolved until get. A provider that fails therefore does so at that point, not when
 * this factory is built.
 */
package com.elrilor.resident.packages.domain;

import com.elrilor.resident.core.domain.UserDataRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RefreshPackagesUseCase_Factory implements Factory {
  public final Provider<PackagesRepo> repoProvider;

  public final Provider<UserDataRepo> userRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public RefreshPackagesUseCase_Factory(Provider<PackagesRepo> repoProvider,
      Provider<UserDataRepo> userRepoProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repoProvider = repoProvider;
    this.userRepoProvider = userRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    return new RefreshPackagesUseCase(repoProvider.get(), userRepoProvider.get(), dispatcherProvider.get());
  }
}
