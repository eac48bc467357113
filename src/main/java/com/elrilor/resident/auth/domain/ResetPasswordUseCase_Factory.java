/*
 * Builds ResetPasswordUseCase from the unauthenticated API and a coroutine dispatcher, both
 * obtained from their providers at each get call.
 */
package com.elrilor.resident.auth.domain;

import com.elrilor.resident.core.data.UnauthenticatedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ResetPasswordUseCase_Factory implements Factory<ResetPasswordUseCase> {
  public final Provider<UnauthenticatedApi> apiProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public ResetPasswordUseCase_Factory(Provider<UnauthenticatedApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ResetPasswordUseCase get() {
    // Same wiring as ForgotPasswordUseCase_Factory; each call returns a distinct use case
    // instance.
    return new ResetPasswordUseCase(apiProvider.get(), dispatcherProvider.get());
  }
}
