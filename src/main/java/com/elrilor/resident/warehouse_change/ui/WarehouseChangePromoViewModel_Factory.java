/*
 * Holds the providers for building a WarehouseChangePromoViewModel: a shared address view model, a
 * WarehouseChangeUseCase and a navigation stream. Construction happens in
 * WarehouseChangePromoViewModel_Factory_Impl, which reads these public fields.
 */
package com.elrilor.resident.warehouse_change.ui;

import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.warehouse_change.domain.WarehouseChangeUseCase;

import javax.inject.Provider;

/**
 * Has no get() of its own and does not implement Dagger's Factory.
 */
public final class WarehouseChangePromoViewModel_Factory {
  public final Provider<WarehouseChangeAddressViewModel> sharedComponentsProvider;

  public final Provider<WarehouseChangeUseCase> useCaseProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  public WarehouseChangePromoViewModel_Factory(
      Provider<WarehouseChangeAddressViewModel> sharedComponentsProvider,
      Provider<WarehouseChangeUseCase> useCaseProvider,
      Provider<NavigationStream> navigationStreamProvider) {
    this.sharedComponentsProvider = sharedComponentsProvider;
    this.useCaseProvider = useCaseProvider;
    this.navigationStreamProvider = navigationStreamProvider;
  }
}
