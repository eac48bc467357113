/*
 * Holds the login use case and navigation stream providers passed by the caller, plus the
 * DefaultViewMessenger_Factory singleton as the messenger provider. LoginViewModel_Factory_Impl
 * reads these fields when it creates a LoginViewModel.
 */
package com.elrilor.resident.auth.ui;

import com.elrilor.resident.auth.domain.LoginUseCase;
import com.elrilor.resident.core.ui.DefaultViewMessenger_Factory;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.ViewMessenger;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginViewModel_Factory {
  public final Provider<LoginUseCase> loginUseCaseProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  public final Provider<ViewMessenger> viewMessengerProvider;

  // Because the parameters are raw Provider, the type check on each provider is put off until the
  // casts inside create.
  public LoginViewModel_Factory(Provider loginUseCaseProvider,
      Provider navigationStreamProvider) {
    DefaultViewMessenger_Factory factory = DefaultViewMessenger_Factory.InstanceHolder.INSTANCE;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.navigationStreamProvider = navigationStreamProvider;
    // The messenger always comes from the shared default factory.
    this.viewMessengerProvider = (Provider<ViewMessenger>) (Provider) factory;
  }
}
