/*
 * Supplies Dagger with TreatsBottomNavStateUseCase instances that combine a GetTreatsUseCase, a
 * PrefManager and a CoroutineDispatcher. The treats use case arrives through its own provider, so
 * this use case sits on top of the treats-loading chain and does not reach TreatsRepo directly.
 */
package com.elrilor.resident.treats.domain;

import com.elrilor.resident.core.data.PrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TreatsBottomNavStateUseCase_Factory implements Factory {
  public final Provider<GetTreatsUseCase> treatsUseCaseProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public TreatsBottomNavStateUseCase_Factory(Provider<GetTreatsUseCase> treatsUseCaseProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.treatsUseCaseProvider = treatsUseCaseProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    // Each get asks all three providers again, so every nav-state use case receives whatever
    // GetTreatsUseCase instance that binding yields at that moment.
    return new TreatsBottomNavStateUseCase(treatsUseCaseProvider.get(), prefManagerProvider.get(), dispatcherProvider.get());
  }
}
