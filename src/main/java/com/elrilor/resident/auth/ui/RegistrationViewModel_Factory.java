/*
 * Keeps the providers behind a RegistrationViewModel: the form validator, registration use case
 * and navigation stream come from the caller, and the messenger provider is fixed to the
 * DefaultViewMessenger_Factory singleton. RegistrationViewModel_Factory_Impl reads these public
 * final fields directly on each create call, so they must be set before the Impl is used.
 */
package com.elrilor.resident.auth.ui;

import com.elrilor.resident.auth.domain.RegistrationUseCase;
import com.elrilor.resident.core.ui.DefaultViewMessenger_Factory;
import com.elrilor.resident.core.ui.FormValidator;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.ViewMessenger;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegistrationViewModel_Factory {
  public final Provider<FormValidator> formValidatorProvider;

  public final Provider<RegistrationUseCase> registrationUseCaseProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  public final Provider<ViewMessenger> viewMessengerProvider;

  // The argument order is form validator, registration use case, then navigation stream. The raw
  // types let a call with the arguments out of order compile.
  public RegistrationViewModel_Factory(Provider formValidatorProvider,
      Provider registrationUseCaseProvider,
      Provider navigationStreamProvider) {
    DefaultViewMessenger_Factory factory = DefaultViewMessenger_Factory.InstanceHolder.INSTANCE;
    this.formValidatorProvider = formValidatorProvider;
    this.registrationUseCaseProvider = registrationUseCaseProvider;
    this.navigationStreamProvider = navigationStreamProvider;
    // The messenger always comes from the shared default factory.
    this.viewMessengerProvider = (Provider<ViewMessenger>) (Provider) factory;
  }
}
