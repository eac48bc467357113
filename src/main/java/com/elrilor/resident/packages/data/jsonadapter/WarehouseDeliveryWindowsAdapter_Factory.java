/*
 * Produces WarehouseDeliveryWindowsAdapter objects, which need no dependencies: get constructs a
 * fresh adapter per call, while InstanceHolder holds one reusable factory created on first use.
 */
package com.elrilor.resident.packages.data.jsonadapter;

import dagger.internal.Factory;

public final class WarehouseDeliveryWindowsAdapter_Factory implements Factory<WarehouseDeliveryWindowsAdapter> {
  @Override
  public final WarehouseDeliveryWindowsAdapter get() {
    return new WarehouseDeliveryWindowsAdapter();
  }

  public static final class InstanceHolder {
    public static final WarehouseDeliveryWindowsAdapter_Factory INSTANCE = new WarehouseDeliveryWindowsAdapter_Factory();
  }
}
