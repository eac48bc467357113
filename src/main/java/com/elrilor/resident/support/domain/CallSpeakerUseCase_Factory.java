/*
 * Supplies Dagger with CallSpeakerUseCase instances, wiring each to a SupportRepo and a
 * CoroutineDispatcher read from the stored providers when get runs.
 */
package com.elrilor.resident.support.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CallSpeakerUseCase_Factory implements Factory<CallSpeakerUseCase> {
  public final Provider<SupportRepo> supportRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public CallSpeakerUseCase_Factory(Provider<SupportRepo> supportRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.supportRepoProvider = supportRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CallSpeakerUseCase get() {
    // Arguments follow the use case constructor order, repository first and dispatcher second, and
    // a new use case is built on each call.
    return new CallSpeakerUseCase(supportRepoProvider.get(), dispatcherProvider.get());
  }
}
