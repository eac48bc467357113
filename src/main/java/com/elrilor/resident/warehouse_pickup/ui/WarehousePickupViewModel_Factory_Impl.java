/*
 * Implements WarehousePickupViewModel.Factory: each create() call pulls one value from each of the
 * four providers in WarehousePickupViewModel_Factory and passes them to a new
 * WarehousePickupViewModel.
 */
package com.elrilor.resident.warehouse_pickup.ui;

import com.elrilor.resident.core.ui.MapLauncher;
import com.elrilor.resident.warehouse_pickup.domain.WarehouseRepo;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class WarehousePickupViewModel_Factory_Impl implements WarehousePickupViewModel.Factory {
  public final WarehousePickupViewModel_Factory delegateFactory;

  public WarehousePickupViewModel_Factory_Impl(WarehousePickupViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final WarehousePickupViewModel create() {
    WarehousePickupViewModel_Factory delegateFactory = this.delegateFactory;
    // Providers are read in repo, map launcher, locale, formatter order, which is also the
    // constructor's parameter order; swapping the Locale and DateTimeFormatter arguments would not
    // compile because their types differ.
    WarehouseRepo repo = delegateFactory.repoProvider.get();
    MapLauncher mapLauncher = delegateFactory.mapLauncherProvider.get();
    Locale locale = delegateFactory.localeProvider.get();
    DateTimeFormatter timeFormatter = delegateFactory.timeFormatterProvider.get();
    return new WarehousePickupViewModel(repo, mapLauncher, locale, timeFormatter);
  }
}
