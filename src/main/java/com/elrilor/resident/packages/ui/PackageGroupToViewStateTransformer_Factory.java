/*
 * Supplies a PackageGroupToViewStateTransformer that wraps a per-package transformer. The provider
 * for that inner transformer is not injected: it is always the shared
 * PackageToViewStateTransformer_Factory instance.
 */
package com.elrilor.resident.packages.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageGroupToViewStateTransformer_Factory implements Factory<PackageGroupToViewStateTransformer> {
  public final Provider<PackageToViewStateTransformer> singleItemTransformerProvider;

  public PackageGroupToViewStateTransformer_Factory() {
    this.singleItemTransformerProvider = PackageToViewStateTransformer_Factory.InstanceHolder.INSTANCE;
  }

  @Override
  public PackageGroupToViewStateTransformer get() {
    // Each call yields a new group transformer holding a new per-package transformer.
    return new PackageGroupToViewStateTransformer(singleItemTransformerProvider.get());
  }
}
