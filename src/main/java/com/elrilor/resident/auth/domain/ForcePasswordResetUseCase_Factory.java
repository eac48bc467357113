/*
 * Builds ForcePasswordResetUseCase from session, user-data and dispatcher providers; each get call
 * resolves all three right away and passes them to a new use case.
 */
package com.elrilor.resident.auth.domain;

import com.elrilor.resident.core.domain.UserDataRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ForcePasswordResetUseCase_Factory implements Factory<ForcePasswordResetUseCase> {
  public final Provider<SessionRepo> sessionRepoProvider;

  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public ForcePasswordResetUseCase_Factory(Provider<SessionRepo> sessionRepoProvider,
      Provider<UserDataRepo> userDataRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sessionRepoProvider = sessionRepoProvider;
    this.userDataRepoProvider = userDataRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ForcePasswordResetUseCase get() {
    // Argument order must match the ForcePasswordResetUseCase constructor; whether the repos are
    // shared across calls depends on how their providers are bound, not on this factory.
    return new ForcePasswordResetUseCase(sessionRepoProvider.get(), userDataRepoProvider.get(), dispatcherProvider.get());
  }
}
