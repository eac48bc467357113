/*
 * Builds an AcceptLeaveAtDoorWaiverUseCase from a CoroutineDispatcher provider and a UserDataRepo
 * provider. get() resolves both providers again on every call.
 */
package com.elrilor.resident.core.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AcceptLeaveAtDoorWaiverUseCase_Factory implements Factory<AcceptLeaveAtDoorWaiverUseCase> {
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<UserDataRepo> userDataRepoProvider;

  public AcceptLeaveAtDoorWaiverUseCase_Factory(
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<UserDataRepo> userDataRepoProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.userDataRepoProvider = userDataRepoProvider;
  }

  @Override
  public AcceptLeaveAtDoorWaiverUseCase get() {
    // Java evaluates arguments left to right, so the dispatcher is fetched before the repository;
    // whether the repository is shared depends on how its provider is scoped.
    return new AcceptLeaveAtDoorWaiverUseCase(mainDispatcherProvider.get(), userDataRepoProvider.get());
  }
}
