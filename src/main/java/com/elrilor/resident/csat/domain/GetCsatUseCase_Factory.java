/*
 * Dagger factory that builds a GetCsatUseCase from a CsatRepo and a CoroutineDispatcher held as
 * providers.
 */
package com.elrilor.resident.csat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCsatUseCase_Factory implements Factory {
  public final Provider<CsatRepo> csatRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetCsatUseCase_Factory(Provider<CsatRepo> csatRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.csatRepoProvider = csatRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    // Both providers are queried on every call, repository first and dispatcher second, and a new
    // use case is returned each time.
    return new GetCsatUseCase(csatRepoProvider.get(), dispatcherProvider.get());
  }
}
