/*
 * A dependency-free factory that returns a new TreatsMapperImpl on each get; its InstanceHolder
 * singleton is the factory that TreatsRepo_Factory uses for the mapper.
 */
package com.elrilor.resident.treats.data.mapper;

import dagger.internal.Factory;

public final class TreatsMapperImpl_Factory implements Factory {
  @Override
  public final Object get() {
    return new TreatsMapperImpl();
  }

  public static final class InstanceHolder {
    public static final TreatsMapperImpl_Factory INSTANCE = new TreatsMapperImpl_Factory();
  }
}
