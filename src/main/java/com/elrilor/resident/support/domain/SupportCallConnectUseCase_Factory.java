/*
 * Supplies Dagger with SupportCallConnectUseCase instances, each built from three dependencies
 * pulled from providers at get time: the support repository, the user data repository and a
 * CoroutineDispatcher.
 */
package com.elrilor.resident.support.domain;

import com.elrilor.resident.core.domain.UserDataRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SupportCallConnectUseCase_Factory implements Factory<SupportCallConnectUseCase> {
  public final Provider<SupportRepo> supportRepoProvider;

  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * The providers are only stored here, and none is called until get runs.
   */
  public SupportCallConnectUseCase_Factory(Provider<SupportRepo> supportRepoProvider,
      Provider<UserDataRepo> userDataRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.supportRepoProvider = supportRepoProvider;
    this.userDataRepoProvider = userDataRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SupportCallConnectUseCase get() {
    // Arguments go in constructor order: support repository, user data repository, dispatcher.
    return new SupportCallConnectUseCase(supportRepoProvider.get(), userDataRepoProvider.get(), dispatcherProvider.get());
  }
}
