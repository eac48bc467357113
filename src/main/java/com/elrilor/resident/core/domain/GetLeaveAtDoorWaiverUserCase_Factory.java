/*
 * Creates GetLeaveAtDoorWaiverUserCase objects by pulling a UserDataRepo and a CoroutineDispatcher
 * from their providers each time get() runs.
 */
package com.elrilor.resident.core.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLeaveAtDoorWaiverUserCase_Factory implements Factory<GetLeaveAtDoorWaiverUserCase> {
  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetLeaveAtDoorWaiverUserCase_Factory(Provider<UserDataRepo> userDataRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userDataRepoProvider = userDataRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetLeaveAtDoorWaiverUserCase get() {
    // The repository is resolved before the dispatcher, in the constructor's order; a new use case
    // results from every call, whatever the providers' scoping.
    return new GetLeaveAtDoorWaiverUserCase(userDataRepoProvider.get(), dispatcherProvider.get());
  }
}
