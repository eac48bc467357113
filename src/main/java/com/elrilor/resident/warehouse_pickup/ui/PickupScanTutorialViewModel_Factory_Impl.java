/*
 * Implements PickupScanTutorialViewModel.Factory by taking the use case from
 * PickupScanTutorialViewModel_Factory's provider and constructing the view model directly.
 */
package com.elrilor.resident.warehouse_pickup.ui;

import com.elrilor.resident.warehouse_pickup.domain.PickupScanTutorialUseCase;

public final class PickupScanTutorialViewModel_Factory_Impl implements PickupScanTutorialViewModel.Factory {
  public final PickupScanTutorialViewModel_Factory delegateFactory;

  public PickupScanTutorialViewModel_Factory_Impl(PickupScanTutorialViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The provider is asked on each create() call, not when this object is constructed, so each view
   * model gets whatever instance the provider yields at that moment.
   */
  @Override
  public final PickupScanTutorialViewModel create() {
    PickupScanTutorialUseCase useCase = delegateFactory.useCaseProvider.get();
    return new PickupScanTutorialViewModel(useCase);
  }
}
