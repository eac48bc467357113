/*
 * Supplies GetAutoScheduleUpdateNeededUseCase objects to Dagger from a user data repository
 * provider and a coroutine dispatcher provider, both resolved only when get() is called.
 */
package com.elrilor.resident.autoscheduling.domain;

import com.elrilor.resident.core.domain.UserDataRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAutoScheduleUpdateNeededUseCase_Factory implements Factory<GetAutoScheduleUpdateNeededUseCase> {
  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetAutoScheduleUpdateNeededUseCase_Factory(Provider<UserDataRepo> userDataRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userDataRepoProvider = userDataRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAutoScheduleUpdateNeededUseCase get() {
    // A new use case per call, repository first and dispatcher second, matching the use case
    // constructor's parameter order.
    return new GetAutoScheduleUpdateNeededUseCase(userDataRepoProvider.get(), dispatcherProvider.get());
  }
}
