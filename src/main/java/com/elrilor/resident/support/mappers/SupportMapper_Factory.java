/*
 * Supplies Dagger with SupportMapper instances, which need no dependencies, so one shared factory
 * object is enough.
 */
package com.elrilor.resident.support.mappers;

import dagger.internal.Factory;

public final class SupportMapper_Factory implements Factory<SupportMapper> {
  @Override
  public SupportMapper get() {
    return new SupportMapper();
  }

  public static final class InstanceHolder {
    public static final SupportMapper_Factory INSTANCE = new SupportMapper_Factory();
  }
}
