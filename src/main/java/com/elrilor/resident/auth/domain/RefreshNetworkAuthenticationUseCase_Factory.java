/*
 * Builds RefreshNetworkAuthenticationUseCase with a lazily resolved SessionRepo and an eagerly
 * resolved coroutine dispatcher.
 */
package com.elrilor.resident.auth.domain;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RefreshNetworkAuthenticationUseCase_Factory implements Factory<RefreshNetworkAuthenticationUseCase> {
  public final Provider<SessionRepo> sessionRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public RefreshNetworkAuthenticationUseCase_Factory(Provider<SessionRepo> sessionRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sessionRepoProvider = sessionRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RefreshNetworkAuthenticationUseCase get() {
    // The Lazy wrapper postpones creating SessionRepo until the use case first calls get on it,
    // and later calls on the same Lazy return that same instance.
    return new RefreshNetworkAuthenticationUseCase(DoubleCheck.lazy(sessionRepoProvider), dispatcherProvider.get());
  }
}
