/*
 * Creates a LoginViewModel by fetching the login use case, navigation stream and messenger from
 * the delegate factory's providers, then passing the caller's email and password after them.
 */
package com.elrilor.resident.auth.ui;

import com.elrilor.resident.auth.domain.LoginUseCase;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.ViewMessenger;

public final class LoginViewModel_Factory_Impl implements LoginViewModel.Factory {
  public final LoginViewModel_Factory delegateFactory;

  public LoginViewModel_Factory_Impl(LoginViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final LoginViewModel create(String email, String password) {
    LoginUseCase loginUseCase = delegateFactory.loginUseCaseProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    ViewMessenger viewMessenger = delegateFactory.viewMessengerProvider.get();
    return new LoginViewModel(loginUseCase, navigationStream, viewMessenger, email, password);
  }
}
