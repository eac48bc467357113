/*
 * Builds a ForgotPasswordViewModel with no values from the caller, by reading the three providers
 * held in the delegate factory on each create call.
 */
package com.elrilor.resident.auth.ui;

import com.elrilor.resident.auth.domain.ForgotPasswordUseCase;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.ViewMessenger;

public final class ForgotPasswordViewModel_Factory_Impl implements ForgotPasswordViewModel.Factory {
  public final ForgotPasswordViewModel_Factory delegateFactory;

  public ForgotPasswordViewModel_Factory_Impl(ForgotPasswordViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ForgotPasswordViewModel create() {
    ForgotPasswordUseCase forgotPasswordUseCase = delegateFactory.forgotPasswordUseCaseProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    ViewMessenger viewMessenger = delegateFactory.viewMessengerProvider.get();
    return new ForgotPasswordViewModel(forgotPasswordUseCase, navigationStream, viewMessenger);
  }
}
