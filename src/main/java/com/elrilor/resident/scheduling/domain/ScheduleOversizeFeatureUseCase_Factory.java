/*
 * Supplies ScheduleOversizeFeatureUseCase to Dagger from a feature-flag repository and a coroutine
 * dispatcher. The same use case type is also a dependency of AfterSchedulingUseCase_Factory,
 * OversizeTutorialUseCase_Factory and both scheduling view model factories.
 */
package com.elrilor.resident.scheduling.domain;

import com.elrilor.resident.featureflags.domain.FeatureFlagRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ScheduleOversizeFeatureUseCase_Factory implements Factory<ScheduleOversizeFeatureUseCase> {
  public final Provider<FeatureFlagRepo> featureFlagRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public ScheduleOversizeFeatureUseCase_Factory(Provider<FeatureFlagRepo> featureFlagRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.featureFlagRepoProvider = featureFlagRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * A new use case is created on each get call, with the repository and dispatcher taken from
   * their providers at that moment.
   */
  @Override
  public final ScheduleOversizeFeatureUseCase get() {
    return new ScheduleOversizeFeatureUseCase(featureFlagRepoProvider.get(), dispatcherProvider.get());
  }
}
