/*
 * Dagger factory for ServiceDelayMapper with no dependencies: get() builds a new mapper on each
 * call, and one shared factory instance lives in InstanceHolder.
 */
package com.elrilor.resident.warehouse_pickup.mappers;

import dagger.internal.Factory;

public final class ServiceDelayMapper_Factory implements Factory {
  @Override
  public final Object get() {
    return new ServiceDelayMapper();
  }

  public static final class InstanceHolder {
    public static final ServiceDelayMapper_Factory INSTANCE = new ServiceDelayMapper_Factory();
  }
}
