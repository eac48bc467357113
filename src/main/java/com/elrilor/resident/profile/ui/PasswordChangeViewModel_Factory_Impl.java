/*
 * Adapts the stored providers to the PasswordChangeViewModel.Factory interface. Each create() call
 * asks every provider of the delegate for one value and passes the four values to a new
 * PasswordChangeViewModel.
 */
package com.elrilor.resident.profile.ui;

import com.elrilor.resident.auth.domain.GetLoginStateUseCase;
import com.elrilor.resident.core.data.AuthenticatedApi;
import com.elrilor.resident.core.ui.FormValidator;
import com.elrilor.resident.core.ui.ViewMessenger;

public final class PasswordChangeViewModel_Factory_Impl implements PasswordChangeViewModel.Factory {
  public final PasswordChangeViewModel_Factory delegateFactory;

  public PasswordChangeViewModel_Factory_Impl(PasswordChangeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Nothing is cached, so two calls give two view models. They share a dependency only if its
   * provider returns the same object both times.
   */
  @Override
  public final PasswordChangeViewModel create() {
    // Assigning each get() result to a typed local is where the element types are checked, because
    // the delegate accepted raw Providers.
    AuthenticatedApi api = delegateFactory.apiProvider.get();
    FormValidator formValidator = delegateFactory.formValidatorProvider.get();
    GetLoginStateUseCase getLoginStateUseCase = delegateFactory.getLoginStateUseCaseProvider.get();
    ViewMessenger viewMessenger = delegateFactory.viewMessengerProvider.get();
    return new PasswordChangeViewModel(api, formValidator, getLoginStateUseCase, viewMessenger);
  }
}
