/*
 * Creates a ForcePasswordResetViewModel by fetching the use case, form validator, messenger and
 * navigation stream from the delegate factory's providers, then adding the caller's email and
 * session token. Each create call reads all four providers again, so whether instances are shared
 * depends on those providers.
 */
package com.elrilor.resident.auth.ui;

import com.elrilor.resident.auth.domain.ForcePasswordResetUseCase;
import com.elrilor.resident.core.ui.FormValidator;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.ViewMessenger;

public final class ForcePasswordResetViewModel_Factory_Impl implements ForcePasswordResetViewModel.Factory {
  public final ForcePasswordResetViewModel_Factory delegateFactory;

  public ForcePasswordResetViewModel_Factory_Impl(ForcePasswordResetViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ForcePasswordResetViewModel create(String email, String sessionToken) {
    ForcePasswordResetUseCase forcePasswordResetUseCase = delegateFactory.forcePasswordResetUseCaseProvider.get();
    FormValidator formValidator = delegateFactory.formValidatorProvider.get();
    ViewMessenger viewMessenger = delegateFactory.viewMessengerProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    return new ForcePasswordResetViewModel(forcePasswordResetUseCase, formValidator, viewMessenger, navigationStream, email, sessionToken);
  }
}
