/*
 * Builds GetLoginStateUseCase from a SessionRepo and a coroutine dispatcher, both fetched from
 * their providers each time get is called.
 */
package com.elrilor.resident.auth.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLoginStateUseCase_Factory implements Factory<GetLoginStateUseCase> {
  public final Provider<SessionRepo> sessionRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetLoginStateUseCase_Factory(Provider<SessionRepo> sessionRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sessionRepoProvider = sessionRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetLoginStateUseCase get() {
    // Unlike the refresh and authenticate factories, the repository here is resolved eagerly
    // rather than wrapped in a Lazy.
    return new GetLoginStateUseCase(sessionRepoProvider.get(), dispatcherProvider.get());
  }
}
