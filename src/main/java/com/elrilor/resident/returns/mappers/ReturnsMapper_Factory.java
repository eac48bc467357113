/*
 * Supplies ReturnsMapper objects, with get() building a new one on every call. The single factory
 * lives in InstanceHolder and is created when INSTANCE is first read.
 */
package com.elrilor.resident.returns.mappers;

import dagger.internal.Factory;

public final class ReturnsMapper_Factory implements Factory {
  @Override
  public final Object get() {
    return new ReturnsMapper();
  }

  public static final class InstanceHolder {
    public static final ReturnsMapper_Factory INSTANCE = new ReturnsMapper_Factory();
  }
}
