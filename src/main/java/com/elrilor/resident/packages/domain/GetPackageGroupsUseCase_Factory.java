/*
 * Constructs GetPackageGroupsUseCase from a coroutine dispatcher, the packages repository and the
 * session repository, each taken from its own provider. The constructor only stores the providers,
 * and they are read inside get. As a result, each call builds a new use case and every dependency
 * is resolved at that moment.
 */
package com.elrilor.resident.packages.domain;

import com.elrilor.resident.auth.domain.SessionRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetPackageGroupsUseCase_Factory implements Factory {
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<PackagesRepo> repoProvider;

  public final Provider<SessionRepo> sessionRepoProvider;

  public GetPackageGroupsUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PackagesRepo> repoProvider, Provider<SessionRepo> sessionRepoProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repoProvider = repoProvider;
    this.sessionRepoProvider = sessionRepoProvider;
  }

  @Override
  public final Object get() {
    return new GetPackageGroupsUseCase(dispatcherProvider.get(), repoProvider.get(), sessionRepoProvider.get());
  }
}
