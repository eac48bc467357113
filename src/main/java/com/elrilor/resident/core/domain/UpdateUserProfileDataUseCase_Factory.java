/*
 * Creates UpdateUserProfileDataUseCase objects from a UserDataRepo and a CoroutineDispatcher, each
 * resolved from its provider whenever get() is called.
 */
package com.elrilor.resident.core.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateUserProfileDataUseCase_Factory implements Factory<UpdateUserProfileDataUseCase> {
  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public UpdateUserProfileDataUseCase_Factory(Provider<UserDataRepo> userDataRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userDataRepoProvider = userDataRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateUserProfileDataUseCase get() {
    // The argument order follows the constructor, repository then dispatcher; each call builds a
    // separate use case around whatever the providers return.
    return new UpdateUserProfileDataUseCase(userDataRepoProvider.get(), dispatcherProvider.get());
  }
}
