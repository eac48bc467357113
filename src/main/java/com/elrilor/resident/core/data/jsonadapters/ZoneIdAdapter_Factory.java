/*
 * Returns a new ZoneIdAdapter from each get() call; the factory needs no inputs, so one instance
 * is kept in InstanceHolder.
 */
package com.elrilor.resident.core.data.jsonadapters;

import dagger.internal.Factory;

public final class ZoneIdAdapter_Factory implements Factory<ZoneIdAdapter> {
  @Override
  public ZoneIdAdapter get() {
    return new ZoneIdAdapter();
  }

  public static final class InstanceHolder {
    public static final ZoneIdAdapter_Factory INSTANCE = new ZoneIdAdapter_Factory();
  }
}
