/*
 * Holds the provider of PickupScanTutorialUseCase that PickupScanTutorialViewModel_Factory_Impl
 * reads when it builds the view model; this class itself builds nothing and never calls the
 * provider.
 */
package com.elrilor.resident.warehouse_pickup.ui;

import com.elrilor.resident.warehouse_pickup.domain.PickupScanTutorialUseCase;

import javax.inject.Provider;

public final class PickupScanTutorialViewModel_Factory {
  public final Provider<PickupScanTutorialUseCase> useCaseProvider;

  public PickupScanTutorialViewModel_Factory(
      Provider<PickupScanTutorialUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }
}
