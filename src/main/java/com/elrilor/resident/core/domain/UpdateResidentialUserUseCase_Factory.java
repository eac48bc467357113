/*
 * Creates UpdateResidentialUserUseCase objects by combining a UserDataRepo and a
 * CoroutineDispatcher, both drawn from their providers at each get() call.
 */
package com.elrilor.resident.core.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateResidentialUserUseCase_Factory implements Factory<UpdateResidentialUserUseCase> {
  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public UpdateResidentialUserUseCase_Factory(Provider<UserDataRepo> userDataRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userDataRepoProvider = userDataRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateResidentialUserUseCase get() {
    // Providers are called in constructor order, repository then dispatcher; every call returns a
    // distinct use case even if the providers hand back the same objects.
    return new UpdateResidentialUserUseCase(userDataRepoProvider.get(), dispatcherProvider.get());
  }
}
