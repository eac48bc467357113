/*
 * Builds LoginUseCase from four providers: the session repository, the user data repository, the
 * feature flag repository and a coroutine dispatcher.
 */
package com.elrilor.resident.auth.domain;

import com.elrilor.resident.core.domain.UserDataRepo;
import com.elrilor.resident.featureflags.domain.FeatureFlagRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  public final Provider<SessionRepo> sessionRepoProvider;

  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<FeatureFlagRepo> featureFlagRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Providers are stored unresolved, so no dependency is created until get runs.
   */
  public LoginUseCase_Factory(Provider<SessionRepo> sessionRepoProvider,
      Provider<UserDataRepo> userDataRepoProvider,
      Provider<FeatureFlagRepo> featureFlagRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sessionRepoProvider = sessionRepoProvider;
    this.userDataRepoProvider = userDataRepoProvider;
    this.featureFlagRepoProvider = featureFlagRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoginUseCase get() {
    // Every get resolves all four providers in the order the LoginUseCase constructor expects;
    // reordering the arguments here without changing that constructor would pass objects into the
    // wrong parameters or fail to compile.
    return new LoginUseCase(sessionRepoProvider.get(), userDataRepoProvider.get(), featureFlagRepoProvider.get(), dispatcherProvider.get());
  }
}
