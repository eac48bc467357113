/*
 * A Dagger Factory that builds a ReturnsUseCase from a feature flag repo and two coroutine
 * dispatchers. Each get() draws one value from every provider and returns a new instance.
 */
package com.elrilor.resident.returns.domain;

import com.elrilor.resident.featureflags.domain.FeatureFlagRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReturnsUseCase_Factory implements Factory {
  public final Provider<FeatureFlagRepo> featureFlagRepoProvider;

  public final Provider<CoroutineDispatcher> computationDispatcherProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Both dispatcher parameters share the type CoroutineDispatcher, so only their position tells
   * them apart. Swapping them would still compile and pass each dispatcher in the other's place.
   */
  public ReturnsUseCase_Factory(Provider<FeatureFlagRepo> featureFlagRepoProvider,
      Provider<CoroutineDispatcher> computationDispatcherProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.featureFlagRepoProvider = featureFlagRepoProvider;
    this.computationDispatcherProvider = computationDispatcherProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    // The raw Factory makes get() return Object, so callers cast the result to ReturnsUseCase.
    return new ReturnsUseCase(featureFlagRepoProvider.get(), computationDispatcherProvider.get(), dispatcherProvider.get());
  }
}
