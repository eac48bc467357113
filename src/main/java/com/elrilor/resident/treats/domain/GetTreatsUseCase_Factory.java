/*
 * Supplies Dagger with GetTreatsUseCase instances, each built from a TreatsRepo and a
 * CoroutineDispatcher fetched from providers on every get call.
 */
package com.elrilor.resident.treats.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTreatsUseCase_Factory implements Factory {
  public final Provider<TreatsRepo> treatsRepoProvider;

  /**
   * The dispatcher is passed to the use case unchanged, so which dispatcher it is depends entirely
   * on the binding behind this provider.
   */
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetTreatsUseCase_Factory(Provider<TreatsRepo> treatsRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.treatsRepoProvider = treatsRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    return new GetTreatsUseCase(treatsRepoProvider.get(), dispatcherProvider.get());
  }
}
