/*
 * Supplies SetAutoSchedulingUseCase objects to Dagger from a user data repository provider and a
 * coroutine dispatcher provider, which stay unresolved until get().
 */
package com.elrilor.resident.autoscheduling.domain;

import com.elrilor.resident.core.domain.UserDataRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SetAutoSchedulingUseCase_Factory implements Factory<SetAutoSchedulingUseCase> {
  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetAutoSchedulingUseCase_Factory(Provider<UserDataRepo> userDataRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userDataRepoProvider = userDataRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SetAutoSchedulingUseCase get() {
    // Resolves both providers on every call, so each caller gets its own use case instance.
    return new SetAutoSchedulingUseCase(userDataRepoProvider.get(), dispatcherProvider.get());
  }
}
