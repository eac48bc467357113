/*
 * Supplies Dagger with SupportCallGetMuteAndSpeakerStatusUseCase instances, each taking a
 * SupportRepo and a CoroutineDispatcher from the stored providers when get runs.
 */
package com.elrilor.resident.support.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SupportCallGetMuteAndSpeakerStatusUseCase_Factory implements Factory<SupportCallGetMuteAndSpeakerStatusUseCase> {
  public final Provider<SupportRepo> supportRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public SupportCallGetMuteAndSpeakerStatusUseCase_Factory(
      Provider<SupportRepo> supportRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.supportRepoProvider = supportRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SupportCallGetMuteAndSpeakerStatusUseCase get() {
    // Each call resolves both providers and constructs a new use case; the factory itself never
    // holds a use case instance.
    return new SupportCallGetMuteAndSpeakerStatusUseCase(supportRepoProvider.get(), dispatcherProvider.get());
  }
}
