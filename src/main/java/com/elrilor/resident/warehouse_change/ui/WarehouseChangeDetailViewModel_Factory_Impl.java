/*
 * Implements WarehouseChangeDetailViewModel.Factory by delegating to the provider holder. create()
 * pulls the address view model, the acknowledge use case and the navigation stream from it, then
 * constructs the detail view model.
 */
package com.elrilor.resident.warehouse_change.ui;

import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.warehouse_change.domain.WarehouseChangeAcknowledgeUseCase;

public final class WarehouseChangeDetailViewModel_Factory_Impl implements WarehouseChangeDetailViewModel.Factory {
  public final WarehouseChangeDetailViewModel_Factory delegateFactory;

  public WarehouseChangeDetailViewModel_Factory_Impl(
      WarehouseChangeDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Resolves the providers on each call, so every create() gives a separate view model.
   */
  @Override
  public WarehouseChangeDetailViewModel create() {
    // The local variables fix the order of the provider lookups before the constructor is called.
    WarehouseChangeAddressViewModel sharedComponents = delegateFactory.sharedComponentsProvider.get();
    WarehouseChangeAcknowledgeUseCase useCase = delegateFactory.useCaseProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    return new WarehouseChangeDetailViewModel(sharedComponents, useCase, navigationStream);
  }
}
