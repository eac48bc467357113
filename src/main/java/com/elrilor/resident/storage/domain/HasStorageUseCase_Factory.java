/*
 * Builds a HasStorageUseCase from four dependencies: the feature flag repository, the session
 * repository, PrefManager and a CoroutineDispatcher. The factory only stores their providers, so
 * none of these is created until get() runs. Each get() returns a new use case.
 */
package com.elrilor.resident.storage.domain;

import com.elrilor.resident.auth.domain.SessionRepo;
import com.elrilor.resident.core.data.PrefManager;
import com.elrilor.resident.featureflags.domain.FeatureFlagRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HasStorageUseCase_Factory implements Factory<HasStorageUseCase> {
  public final Provider<FeatureFlagRepo> featureFlagRepoProvider;

  public final Provider<SessionRepo> sessionRepoProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public HasStorageUseCase_Factory(Provider<FeatureFlagRepo> featureFlagRepoProvider,
      Provider<SessionRepo> sessionRepoProvider, Provider<PrefManager> prefManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.featureFlagRepoProvider = featureFlagRepoProvider;
    this.sessionRepoProvider = sessionRepoProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The provider order here must line up with the use case constructor's four parameters.
   */
  @Override
  public HasStorageUseCase get() {
    return new HasStorageUseCase(featureFlagRepoProvider.get(), sessionRepoProvider.get(), prefManagerProvider.get(), dispatcherProvider.get());
  }
}
