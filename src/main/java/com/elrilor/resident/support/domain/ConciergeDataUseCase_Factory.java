/*
 * Supplies Dagger with ConciergeDataUseCase instances; unlike its sibling factories in this
 * package, it pairs the feature flag repository with a CoroutineDispatcher instead of depending on
 * SupportRepo.
 */
package com.elrilor.resident.support.domain;

import com.elrilor.resident.featureflags.domain.FeatureFlagRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ConciergeDataUseCase_Factory implements Factory<ConciergeDataUseCase> {
  public final Provider<FeatureFlagRepo> featureFlagRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public ConciergeDataUseCase_Factory(Provider<FeatureFlagRepo> featureFlagRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.featureFlagRepoProvider = featureFlagRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ConciergeDataUseCase get() {
    // Nothing is cached here, so each get builds a new use case from whatever the two providers
    // return at that moment.
    return new ConciergeDataUseCase(featureFlagRepoProvider.get(), dispatcherProvider.get());
  }
}
