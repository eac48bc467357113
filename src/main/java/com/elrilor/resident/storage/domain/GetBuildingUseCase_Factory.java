/*
 * Builds a GetBuildingUseCase from a UserDataRepo and a CoroutineDispatcher. Each is fetched from
 * its provider when get() runs, not when the factory is created.
 */
package com.elrilor.resident.storage.domain;

import com.elrilor.resident.core.domain.UserDataRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetBuildingUseCase_Factory implements Factory<GetBuildingUseCase> {
  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetBuildingUseCase_Factory(Provider<UserDataRepo> userDataRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userDataRepoProvider = userDataRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The argument order matches the use case constructor: repository, then dispatcher.
   */
  @Override
  public GetBuildingUseCase get() {
    return new GetBuildingUseCase(userDataRepoProvider.get(), dispatcherProvider.get());
  }
}
