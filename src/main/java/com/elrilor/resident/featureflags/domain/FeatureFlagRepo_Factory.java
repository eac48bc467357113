/*
 * Builds a FeatureFlagRepo from a map of UserFeatureDto subclasses to FeatureMapper instances. The
 * map is fetched from the provider on every get call. get returns Object because Factory is used
 * without a type argument, so callers must cast.
 */
package com.elrilor.resident.featureflags.domain;

import com.elrilor.resident.core.data.UserFeatureDto;
import com.elrilor.resident.featureflags.mappers.FeatureMapper;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class FeatureFlagRepo_Factory implements Factory {
  public final Provider<Map<Class<? extends UserFeatureDto>, FeatureMapper>> mappersProvider;

  public FeatureFlagRepo_Factory(
      Provider<Map<Class<? extends UserFeatureDto>, FeatureMapper>> mappersProvider) {
    this.mappersProvider = mappersProvider;
  }

  @Override
  public final Object get() {
    return new FeatureFlagRepo(mappersProvider.get());
  }
}
