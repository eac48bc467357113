/*
 * Builds a fresh InstantAdapter on each get() call; the dependency-free factory itself is shared
 * through InstanceHolder.INSTANCE.
 */
package com.elrilor.resident.core.data.jsonadapters;

import dagger.internal.Factory;

public final class InstantAdapter_Factory implements Factory<InstantAdapter> {
  @Override
  public InstantAdapter get() {
    return new InstantAdapter();
  }

  public static final class InstanceHolder {
    public static final InstantAdapter_Factory INSTANCE = new InstantAdapter_Factory();
  }
}
