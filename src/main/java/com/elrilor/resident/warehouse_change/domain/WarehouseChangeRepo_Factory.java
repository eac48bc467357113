/*
 * Lets Dagger build a WarehouseChangeRepo from a feature-flag repo and a preference manager. Both
 * come from providers stored at construction and are read only inside get().
 */
package com.elrilor.resident.warehouse_change.domain;

import com.elrilor.resident.core.data.PrefManager;
import com.elrilor.resident.featureflags.domain.FeatureFlagRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WarehouseChangeRepo_Factory implements Factory<WarehouseChangeRepo> {
  public final Provider<FeatureFlagRepo> featureFlagRepoProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public WarehouseChangeRepo_Factory(Provider<FeatureFlagRepo> featureFlagRepoProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.featureFlagRepoProvider = featureFlagRepoProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  /**
   * Every call constructs a fresh repo. Any sharing of one repo instance has to come from the
   * scope of the binding that calls this factory.
   */
  @Override
  public WarehouseChangeRepo get() {
    return new WarehouseChangeRepo(featureFlagRepoProvider.get(), prefManagerProvider.get());
  }
}
