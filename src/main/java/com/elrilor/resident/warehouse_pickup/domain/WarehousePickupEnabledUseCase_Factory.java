/*
 * Creates WarehousePickupEnabledUseCase for Dagger. Its only dependency is a WarehouseRepo,
 * resolved lazily in get().
 */
package com.elrilor.resident.warehouse_pickup.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WarehousePickupEnabledUseCase_Factory implements Factory<WarehousePickupEnabledUseCase> {
  public final Provider<WarehouseRepo> warehouseRepoProvider;

  public WarehousePickupEnabledUseCase_Factory(Provider<WarehouseRepo> warehouseRepoProvider) {
    this.warehouseRepoProvider = warehouseRepoProvider;
  }

  /**
   * Each call asks the repo provider again and wraps the result in a new use case.
   */
  @Override
  public WarehousePickupEnabledUseCase get() {
    return new WarehousePickupEnabledUseCase(warehouseRepoProvider.get());
  }
}
