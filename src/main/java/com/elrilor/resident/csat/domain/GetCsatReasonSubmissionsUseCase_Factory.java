/*
 * Dagger factory that builds a GetCsatReasonSubmissionsUseCase from a CsatRepo and a
 * CoroutineDispatcher, both read from providers stored at construction.
 */
package com.elrilor.resident.csat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCsatReasonSubmissionsUseCase_Factory implements Factory {
  public final Provider<CsatRepo> repoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetCsatReasonSubmissionsUseCase_Factory(Provider<CsatRepo> repoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repoProvider = repoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    // The repository is passed first and the dispatcher second, and each get call yields a new use
    // case.
    return new GetCsatReasonSubmissionsUseCase(repoProvider.get(), dispatcherProvider.get());
  }
}
