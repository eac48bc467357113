/*
 * Collects the providers ResidentPickupCodeViewModel needs; the caller passes only the user-data
 * provider, while the QR code generator provider is fixed inside the constructor.
 */
package com.elrilor.resident.warehouse_pickup.ui;

import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.core.ui.QRCodeGenerator;
import com.elrilor.resident.core.ui.QRCodeGenerator_Factory;

import javax.inject.Provider;

public final class ResidentPickupCodeViewModel_Factory {
  public final Provider<UserDataUseCase> userDataUseCaseProvider;

  public final Provider<QRCodeGenerator> qrCodeGeneratorProvider;

  public ResidentPickupCodeViewModel_Factory(
      Provider<UserDataUseCase> userDataUseCaseProvider) {
    // QRCodeGenerator_Factory serves directly as the Provider<QRCodeGenerator>, using its shared
    // InstanceHolder instance, so callers cannot substitute another generator source through this
    // constructor.
    QRCodeGenerator_Factory qrCodeGeneratorFactory = QRCodeGenerator_Factory.InstanceHolder.INSTANCE;
    this.userDataUseCaseProvider = userDataUseCaseProvider;
    this.qrCodeGeneratorProvider = qrCodeGeneratorFactory;
  }
}
