/*
 * Dagger factory for WarehousePickupMapper: each get() call returns a newly constructed mapper,
 * with no caching in this class.
 */
package com.elrilor.resident.warehouse_pickup.mappers;

import dagger.internal.Factory;

public final class WarehousePickupMapper_Factory implements Factory {
  @Override
  public final Object get() {
    return new WarehousePickupMapper();
  }

  /**
   * The factory holds no state, so one static instance can serve every place that needs it.
   */
  public static final class InstanceHolder {
    public static final WarehousePickupMapper_Factory INSTANCE = new WarehousePickupMapper_Factory();
  }
}
