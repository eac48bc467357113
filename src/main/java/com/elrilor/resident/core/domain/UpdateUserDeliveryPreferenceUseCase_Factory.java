/*
 * Builds UpdateUserDeliveryPreferenceUseCase from a UserDataRepo provider and a
 * CoroutineDispatcher provider; it stores both at construction and resolves them only when get()
 * runs.
 */
package com.elrilor.resident.core.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateUserDeliveryPreferenceUseCase_Factory implements Factory<UpdateUserDeliveryPreferenceUseCase> {
  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public UpdateUserDeliveryPreferenceUseCase_Factory(Provider<UserDataRepo> userDataRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userDataRepoProvider = userDataRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateUserDeliveryPreferenceUseCase get() {
    // The repository is fetched first, then the dispatcher, matching the constructor's parameters;
    // a fresh use case is created on every call.
    return new UpdateUserDeliveryPreferenceUseCase(userDataRepoProvider.get(), dispatcherProvider.get());
  }
}
