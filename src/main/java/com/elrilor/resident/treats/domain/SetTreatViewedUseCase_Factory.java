/*
 * Supplies Dagger with SetTreatViewedUseCase instances, each built from a PrefManager and a
 * CoroutineDispatcher. Unlike GetTreatsUseCase_Factory, it takes no TreatsRepo, only the
 * preference manager.
 */
package com.elrilor.resident.treats.domain;

import com.elrilor.resident.core.data.PrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SetTreatViewedUseCase_Factory implements Factory {
  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetTreatViewedUseCase_Factory(Provider<PrefManager> prefManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    // Both providers are resolved on each get and passed in the constructor's order, preferences
    // first and then the dispatcher.
    return new SetTreatViewedUseCase(prefManagerProvider.get(), dispatcherProvider.get());
  }
}
