/*
 * Creates a ResetPasswordViewModel by fetching the reset and login use cases, form validator,
 * navigation stream and messenger from the delegate factory, then adding the caller's email as the
 * last constructor argument. The delegate is this class's only state, and each call reads all five
 * providers again.
 */
package com.elrilor.resident.auth.ui;

import com.elrilor.resident.auth.domain.LoginUseCase;
import com.elrilor.resident.auth.domain.ResetPasswordUseCase;
import com.elrilor.resident.core.ui.FormValidator;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.ViewMessenger;

public final class ResetPasswordViewModel_Factory_Impl implements ResetPasswordViewModel.Factory {
  public final ResetPasswordViewModel_Factory delegateFactory;

  public ResetPasswordViewModel_Factory_Impl(ResetPasswordViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ResetPasswordViewModel create(String email) {
    ResetPasswordUseCase resetPasswordUseCase = delegateFactory.resetPasswordUseCaseProvider.get();
    LoginUseCase loginUseCase = delegateFactory.loginUseCaseProvider.get();
    FormValidator formValidator = delegateFactory.formValidatorProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    ViewMessenger viewMessenger = delegateFactory.viewMessengerProvider.get();
    return new ResetPasswordViewModel(resetPasswordUseCase, loginUseCase, formValidator, navigationStream, viewMessenger, email);
  }
}
