/*
 * Supplies BannersRepo objects to the injection graph: get() reads a FeatureFlagRepo from the held
 * provider and passes it to the constructor.
 */
package com.elrilor.resident.banner.data;

import com.elrilor.resident.featureflags.domain.FeatureFlagRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BannersRepo_Factory implements Factory<BannersRepo> {
  public final Provider<FeatureFlagRepo> featureFlagRepoProvider;

  public BannersRepo_Factory(Provider<FeatureFlagRepo> featureFlagRepoProvider) {
    this.featureFlagRepoProvider = featureFlagRepoProvider;
  }

  @Override
  public BannersRepo get() {
    // Each call builds a new BannersRepo, and the provider is consulted only now, not when the
    // factory is created.
    return new BannersRepo(featureFlagRepoProvider.get());
  }
}
