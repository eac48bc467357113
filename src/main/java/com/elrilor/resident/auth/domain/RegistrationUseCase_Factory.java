/*
 * Builds RegistrationUseCase from session, user-data and dispatcher providers, creating a new use
 * case and resolving every dependency on each get call.
 */
package com.elrilor.resident.auth.domain;

import com.elrilor.resident.core.domain.UserDataRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RegistrationUseCase_Factory implements Factory<RegistrationUseCase> {
  public final Provider<SessionRepo> sessionRepoProvider;

  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public RegistrationUseCase_Factory(Provider<SessionRepo> sessionRepoProvider,
      Provider<UserDataRepo> userDataRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sessionRepoProvider = sessionRepoProvider;
    this.userDataRepoProvider = userDataRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RegistrationUseCase get() {
    // Argument order follows the RegistrationUseCase constructor: session repository, user data
    // repository, dispatcher.
    return new RegistrationUseCase(sessionRepoProvider.get(), userDataRepoProvider.get(), dispatcherProvider.get());
  }
}
