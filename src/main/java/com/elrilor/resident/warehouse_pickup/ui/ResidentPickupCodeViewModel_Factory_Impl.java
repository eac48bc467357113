/*
 * Builds ResidentPickupCodeViewModel on demand from the providers held by
 * ResidentPickupCodeViewModel_Factory, satisfying ResidentPickupCodeViewModel.Factory.
 */
package com.elrilor.resident.warehouse_pickup.ui;

import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.core.ui.QRCodeGenerator;

public final class ResidentPickupCodeViewModel_Factory_Impl implements ResidentPickupCodeViewModel.Factory {
  public final ResidentPickupCodeViewModel_Factory delegateFactory;

  public ResidentPickupCodeViewModel_Factory_Impl(ResidentPickupCodeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ResidentPickupCodeViewModel create() {
    // Both providers are queried on every create() call, user data first and then the QR
    // generator, and their results go to the constructor in that order; a new view model is
    // returned each time.
    ResidentPickupCodeViewModel_Factory delegateFactory = this.delegateFactory;
    UserDataUseCase userDataUseCase = delegateFactory.userDataUseCaseProvider.get();
    QRCodeGenerator qrCodeGenerator = delegateFactory.qrCodeGeneratorProvider.get();
    return new ResidentPickupCodeViewModel(userDataUseCase, qrCodeGenerator);
  }
}
