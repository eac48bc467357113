/*
 * Builds AuthenticateApiRequestUseCase from a SessionRepo provider and a coroutine dispatcher
 * provider, resolving the repository lazily and the dispatcher at construction.
 */
package com.elrilor.resident.auth.domain;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AuthenticateApiRequestUseCase_Factory implements Factory<AuthenticateApiRequestUseCase> {
  public final Provider<SessionRepo> accountRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public AuthenticateApiRequestUseCase_Factory(Provider<SessionRepo> accountRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.accountRepoProvider = accountRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AuthenticateApiRequestUseCase get() {
    // DoubleCheck.lazy defers resolving the SessionRepo until the use case first asks for it, then
    // caches that instance inside the Lazy, while the dispatcher is fetched immediately.
    return new AuthenticateApiRequestUseCase(DoubleCheck.lazy(accountRepoProvider), dispatcherProvider.get());
  }
}
