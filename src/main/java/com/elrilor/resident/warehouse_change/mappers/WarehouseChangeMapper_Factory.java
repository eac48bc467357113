/*
 * Gives Dagger a no-argument way to build WarehouseChangeMapper.
 */
package com.elrilor.resident.warehouse_change.mappers;

import dagger.internal.Factory;

public final class WarehouseChangeMapper_Factory implements Factory<WarehouseChangeMapper> {
  @Override
  public WarehouseChangeMapper get() {
    return new WarehouseChangeMapper();
  }

  /**
   * Holds one shared factory; the JVM creates it when this nested class is first used.
   */
  public static final class InstanceHolder {
    public static final WarehouseChangeMapper_Factory INSTANCE = new WarehouseChangeMapper_Factory();
  }
}
