/*
 * Builds LogoutUseCase from the user data, packages and session repositories plus a coroutine
 * dispatcher, all resolved eagerly per get call.
 */
package com.elrilor.resident.auth.domain;

import com.elrilor.resident.core.domain.UserDataRepo;
import com.elrilor.resident.packages.domain.PackagesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<PackagesRepo> packagesRepoProvider;

  public final Provider<SessionRepo> sessionRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Parameter order here puts the user data repository first and the session repository third,
   * differing from the other factories, and it mirrors the LogoutUseCase constructor.
   */
  public LogoutUseCase_Factory(Provider<UserDataRepo> userDataRepoProvider,
      Provider<PackagesRepo> packagesRepoProvider, Provider<SessionRepo> sessionRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userDataRepoProvider = userDataRepoProvider;
    this.packagesRepoProvider = packagesRepoProvider;
    this.sessionRepoProvider = sessionRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Each call makes a fresh use case; the packages repository is the only dependency unique to
    // logout among these factories.
    return new LogoutUseCase(userDataRepoProvider.get(), packagesRepoProvider.get(), sessionRepoProvider.get(), dispatcherProvider.get());
  }
}
