/*
 * Supplies Dagger with CallMuteUseCase instances, building each one from a SupportRepo and a
 * CoroutineDispatcher taken from the two stored providers.
 */
package com.elrilor.resident.support.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CallMuteUseCase_Factory implements Factory<CallMuteUseCase> {
  public final Provider<SupportRepo> supportRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public CallMuteUseCase_Factory(Provider<SupportRepo> supportRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.supportRepoProvider = supportRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CallMuteUseCase get() {
    // Both providers are queried on every get, so whether instances are shared depends on how each
    // provider is bound.
    return new CallMuteUseCase(supportRepoProvider.get(), dispatcherProvider.get());
  }
}
