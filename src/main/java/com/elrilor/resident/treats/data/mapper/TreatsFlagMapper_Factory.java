/*
 * Gives Dagger a new TreatsFlagMapper on each get, with no dependencies; InstanceHolder keeps one
 * shared factory for callers to reuse.
 */
package com.elrilor.resident.treats.data.mapper;

import dagger.internal.Factory;

public final class TreatsFlagMapper_Factory implements Factory {
  @Override
  public final Object get() {
    return new TreatsFlagMapper();
  }

  public static final class InstanceHolder {
    public static final TreatsFlagMapper_Factory INSTANCE = new TreatsFlagMapper_Factory();
  }
}
