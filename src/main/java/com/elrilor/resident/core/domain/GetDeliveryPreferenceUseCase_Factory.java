/*
 * Creates GetDeliveryPreferenceUseCase objects by pulling a UserDataRepo and a CoroutineDispatcher
 * from their providers each time get() runs.
 */
package com.elrilor.resident.core.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetDeliveryPreferenceUseCase_Factory implements Factory<GetDeliveryPreferenceUseCase> {
  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetDeliveryPreferenceUseCase_Factory(Provider<UserDataRepo> userDataRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userDataRepoProvider = userDataRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetDeliveryPreferenceUseCase get() {
    // Argument order must match the constructor, with the repository first and the dispatcher
    // second; each call yields a new use case even when the providers return shared objects.
    return new GetDeliveryPreferenceUseCase(userDataRepoProvider.get(), dispatcherProvider.get());
  }
}
