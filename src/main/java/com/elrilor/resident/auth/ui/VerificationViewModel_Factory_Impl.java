/*
 * Builds a VerificationViewModel without arguments from the caller, by reading the user data
 * repository, login-state use case, navigation stream and messenger from the delegate factory's
 * providers.
 */
package com.elrilor.resident.auth.ui;

import com.elrilor.resident.auth.domain.GetLoginStateUseCase;
import com.elrilor.resident.core.domain.UserDataRepo;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.ViewMessenger;

public final class VerificationViewModel_Factory_Impl implements VerificationViewModel.Factory {
  public final VerificationViewModel_Factory delegateFactory;

  public VerificationViewModel_Factory_Impl(VerificationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final VerificationViewModel create() {
    UserDataRepo userDataRepo = delegateFactory.userDataRepoProvider.get();
    GetLoginStateUseCase getLoginStateUseCase = delegateFactory.getLoginStateUseCaseProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    ViewMessenger viewMessenger = delegateFactory.viewMessengerProvider.get();
    return new VerificationViewModel(userDataRepo, getLoginStateUseCase, navigationStream, viewMessenger);
  }
}
