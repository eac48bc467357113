/*
 * Creates a GetStorageFeatureUseCase wired to the FeatureFlagRepo and a CoroutineDispatcher. It
 * holds only providers, so both are resolved lazily inside get().
 */
package com.elrilor.resident.storage.domain;

import com.elrilor.resident.featureflags.domain.FeatureFlagRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetStorageFeatureUseCase_Factory implements Factory<GetStorageFeatureUseCase> {
  public final Provider<FeatureFlagRepo> featureFlagRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetStorageFeatureUseCase_Factory(Provider<FeatureFlagRepo> featureFlagRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.featureFlagRepoProvider = featureFlagRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each invocation yields a new use case; the flag repository and dispatcher it receives are
   * whatever their providers return at that moment.
   */
  @Override
  public GetStorageFeatureUseCase get() {
    return new GetStorageFeatureUseCase(featureFlagRepoProvider.get(), dispatcherProvider.get());
  }
}
