/*
 * Builds ForgotPasswordUseCase from the unauthenticated API and a coroutine dispatcher, both
 * resolved eagerly on every get call.
 */
package com.elrilor.resident.auth.domain;

import com.elrilor.resident.core.data.UnauthenticatedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ForgotPasswordUseCase_Factory implements Factory<ForgotPasswordUseCase> {
  public final Provider<UnauthenticatedApi> apiProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public ForgotPasswordUseCase_Factory(Provider<UnauthenticatedApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ForgotPasswordUseCase get() {
    // A new use case is created per call; the API and dispatcher are whatever their providers
    // return at that moment.
    return new ForgotPasswordUseCase(apiProvider.get(), dispatcherProvider.get());
  }
}
