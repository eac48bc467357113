/*
 * Stores the three providers needed to build a WarehouseChangeDetailViewModel. It does no
 * construction itself. WarehouseChangeDetailViewModel_Factory_Impl reads these public fields
 * directly when its create() runs.
 */
package com.elrilor.resident.warehouse_change.ui;

import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.warehouse_change.domain.WarehouseChangeAcknowledgeUseCase;

import javax.inject.Provider;

/**
 * Does not implement Dagger's Factory and has no get(). It is reached only through the Impl
 * delegate.
 */
public final class WarehouseChangeDetailViewModel_Factory {
  /**
   * Provides the shared address view model that the detail screen is built on.
   */
  public final Provider<WarehouseChangeAddressViewModel> sharedComponentsProvider;

  public final Provider<WarehouseChangeAcknowledgeUseCase> useCaseProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  public WarehouseChangeDetailViewModel_Factory(
      Provider<WarehouseChangeAddressViewModel> sharedComponentsProvider,
      Provider<WarehouseChangeAcknowledgeUseCase> useCaseProvider,
      Provider<NavigationStream> navigationStreamProvider) {
    this.sharedComponentsProvider = sharedComponentsProvider;
    this.useCaseProvider = useCaseProvider;
    this.navigationStreamProvider = navigationStreamProvider;
  }
}
