/*
 * Creates a PackageToViewStateTransformer, which needs no dependencies. get() returns a new
 * instance on every call.
 */
package com.elrilor.resident.packages.ui;

import dagger.internal.Factory;

public final class PackageToViewStateTransformer_Factory implements Factory<PackageToViewStateTransformer> {
  @Override
  public PackageToViewStateTransformer get() {
    return new PackageToViewStateTransformer();
  }

  /**
   * The JVM initializes this single shared factory the first time the holder is accessed.
   */
  public static final class InstanceHolder {
    public static final PackageToViewStateTransformer_Factory INSTANCE = new PackageToViewStateTransformer_Factory();
  }
}
