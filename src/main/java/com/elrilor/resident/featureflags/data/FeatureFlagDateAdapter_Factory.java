/*
 * Supplies FeatureFlagDateAdapter objects, which need no dependencies: each get call constructs a
 * new one, and InstanceHolder keeps one shared factory created when that holder class is first
 * used.
 */
package com.elrilor.resident.featureflags.data;

import dagger.internal.Factory;

public final class FeatureFlagDateAdapter_Factory implements Factory<FeatureFlagDateAdapter> {
  @Override
  public final FeatureFlagDateAdapter get() {
    return new FeatureFlagDateAdapter();
  }

  public static final class InstanceHolder {
    public static final FeatureFlagDateAdapter_Factory INSTANCE = new FeatureFlagDateAdapter_Factory();
  }
}
