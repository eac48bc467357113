/*
 * Supplies Dagger with SupportCallUseCase instances, each built on get from the support
 * repository, the user data repository and a CoroutineDispatcher, the same three dependencies the
 * connect use case factory uses.
 */
package com.elrilor.resident.support.domain;

import com.elrilor.resident.core.domain.UserDataRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SupportCallUseCase_Factory implements Factory<SupportCallUseCase> {
  public final Provider<SupportRepo> supportRepoProvider;

  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public SupportCallUseCase_Factory(Provider<SupportRepo> supportRepoProvider,
      Provider<UserDataRepo> userDataRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.supportRepoProvider = supportRepoProvider;
    this.userDataRepoProvider = userDataRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SupportCallUseCase get() {
    // The providers are resolved left to right on each call, and a new use case is returned every
    // time.
    return new SupportCallUseCase(supportRepoProvider.get(), userDataRepoProvider.get(), dispatcherProvider.get());
  }
}
