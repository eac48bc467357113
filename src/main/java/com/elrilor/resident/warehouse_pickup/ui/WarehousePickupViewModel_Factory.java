/*
 * Stores the four providers WarehousePickupViewModel depends on, namely the warehouse repository,
 * map launcher, locale and time formatter, for WarehousePickupViewModel_Factory_Impl to read
 * later. The constructor keeps them as given and calls none of them.
 */
package com.elrilor.resident.warehouse_pickup.ui;

import com.elrilor.resident.core.ui.MapLauncher;
import com.elrilor.resident.warehouse_pickup.domain.WarehouseRepo;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

import javax.inject.Provider;

public final class WarehousePickupViewModel_Factory {
  public final Provider<WarehouseRepo> repoProvider;

  public final Provider<MapLauncher> mapLauncherProvider;

  public final Provider<Locale> localeProvider;

  public final Provider<DateTimeFormatter> timeFormatterProvider;

  /**
   * The parameter order matches the field order and the order in which create() reads the
   * providers.
   */
  public WarehousePickupViewModel_Factory(Provider<WarehouseRepo> repoProvider,
      Provider<MapLauncher> mapLauncherProvider, Provider<Locale> localeProvider,
      Provider<DateTimeFormatter> timeFormatterProvider) {
    this.repoProvider = repoProvider;
    this.mapLauncherProvider = mapLauncherProvider;
    this.localeProvider = localeProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }
}
