/*
 * Implements WarehouseChangePromoViewModel.Factory. Each create() call reads the three providers
 * from the delegate and returns a new promo view model. This mirrors the detail factory but uses
 * WarehouseChangeUseCase in place of the acknowledge use case.
 */
package com.elrilor.resident.warehouse_change.ui;

import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.warehouse_change.domain.WarehouseChangeUseCase;

public final class WarehouseChangePromoViewModel_Factory_Impl implements WarehouseChangePromoViewModel.Factory {
  public final WarehouseChangePromoViewModel_Factory delegateFactory;

  public WarehouseChangePromoViewModel_Factory_Impl(
      WarehouseChangePromoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call resolves fresh providers and builds a new view model.
   */
  @Override
  public WarehouseChangePromoViewModel create() {
    WarehouseChangeAddressViewModel sharedComponents = delegateFactory.sharedComponentsProvider.get();
    WarehouseChangeUseCase useCase = delegateFactory.useCaseProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    return new WarehouseChangePromoViewModel(sharedComponents, useCase, navigationStream);
  }
}
