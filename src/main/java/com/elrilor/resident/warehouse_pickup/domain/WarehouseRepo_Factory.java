/*
 * Lets Dagger build WarehouseRepo from an authenticated API, a feature-flag repo and a coroutine
 * dispatcher. All three are held as providers and resolved only inside get().
 */
package com.elrilor.resident.warehouse_pickup.domain;

import com.elrilor.resident.core.data.AuthenticatedApi;
import com.elrilor.resident.featureflags.domain.FeatureFlagRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WarehouseRepo_Factory implements Factory<WarehouseRepo> {
  public final Provider<AuthenticatedApi> apiProvider;

  public final Provider<FeatureFlagRepo> featureFlagRepoProvider;

  /**
   * Passed to the repo as its only dispatcher; the name marks it for IO work.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public WarehouseRepo_Factory(Provider<AuthenticatedApi> apiProvider,
      Provider<FeatureFlagRepo> featureFlagRepoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.featureFlagRepoProvider = featureFlagRepoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Every call creates a new repo, resolving the API, the flag repo and the dispatcher in that
   * order. Any single shared repo depends on how this binding is scoped.
   */
  @Override
  public WarehouseRepo get() {
    return new WarehouseRepo(apiProvider.get(), featureFlagRepoProvider.get(), ioDispatcherProvider.get());
  }
}
