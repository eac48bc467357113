/*
 * Supplies a new EnumCodeAdapterFactory on every get() call; it needs no dependencies, so one
 * shared factory object sits in InstanceHolder.
 */
package com.elrilor.resident.core.data.jsonadapters;

import dagger.internal.Factory;

public final class EnumCodeAdapterFactory_Factory implements Factory<EnumCodeAdapterFactory> {
  @Override
  public EnumCodeAdapterFactory get() {
    return new EnumCodeAdapterFactory();
  }

  public static final class InstanceHolder {
    public static final EnumCodeAdapterFactory_Factory INSTANCE = new EnumCodeAdapterFactory_Factory();
  }
}
