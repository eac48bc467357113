/*
 * Builds a RegistrationViewModel with no arguments from the caller, by pulling one value from each
 * of the delegate factory's four providers in the order the view model's constructor expects.
 */
package com.elrilor.resident.auth.ui;

import com.elrilor.resident.auth.domain.RegistrationUseCase;
import com.elrilor.resident.core.ui.FormValidator;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.ViewMessenger;

public final class RegistrationViewModel_Factory_Impl implements RegistrationViewModel.Factory {
  public final RegistrationViewModel_Factory delegateFactory;

  public RegistrationViewModel_Factory_Impl(RegistrationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final RegistrationViewModel create() {
    FormValidator formValidator = delegateFactory.formValidatorProvider.get();
    RegistrationUseCase registrationUseCase = delegateFactory.registrationUseCaseProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    ViewMessenger viewMessenger = delegateFactory.viewMessengerProvider.get();
    return new RegistrationViewModel(formValidator, registrationUseCase, navigationStream, viewMessenger);
  }
}
