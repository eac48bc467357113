/*
 * Builds an AddressSetupViewModel on demand by taking one value from each provider held in the
 * delegate AddressSetupViewModel_Factory and adding the caller's initialAccountSetup flag. The
 * delegate is this class's only state, so every create call asks all five providers again.
 */
package com.elrilor.resident.auth.ui;

import com.elrilor.resident.auth.domain.LogoutUseCase;
import com.elrilor.resident.core.data.AuthenticatedApi;
import com.elrilor.resident.core.domain.UpdateResidentialUserUseCase;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.ViewMessenger;

public final class AddressSetupViewModel_Factory_Impl implements AddressSetupViewModel.Factory {
  public final AddressSetupViewModel_Factory delegateFactory;

  public AddressSetupViewModel_Factory_Impl(AddressSetupViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final AddressSetupViewModel create(boolean initialAccountSetup) {
    LogoutUseCase logoutUseCase = delegateFactory.logoutUseCaseProvider.get();
    AuthenticatedApi api = delegateFactory.apiProvider.get();
    UpdateResidentialUserUseCase updateResidentialUserUseCase = delegateFactory.updateResidentialUserUseCaseProvider.get();
    ViewMessenger viewMessenger = delegateFactory.viewMessengerProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    return new AddressSetupViewModel(logoutUseCase, api, updateResidentialUserUseCase, viewMessenger, navigationStream, initialAccountSetup);
  }
}
