/*
 * Holds the providers a ResetPasswordViewModel needs, including both the reset use case and the
 * login use case, so that ResetPasswordViewModel_Factory_Impl can build one view model per email.
 * The caller supplies four providers, and the messenger provider is bound to the
 * DefaultViewMessenger_Factory singleton. No provider's get runs here; all lookups wait for the
 * Impl's create.
 */
package com.elrilor.resident.auth.ui;

import com.elrilor.resident.auth.domain.LoginUseCase;
import com.elrilor.resident.auth.domain.ResetPasswordUseCase;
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
public final class ResetPasswordViewModel_Factory {
  public final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  public final Provider<LoginUseCase> loginUseCaseProvider;

  public final Provider<FormValidator> formValidatorProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  public final Provider<ViewMessenger> viewMessengerProvider;

  // Both use cases share this raw Provider signature, so passing the login provider first still
  // compiles. It fails only when create casts the result.
  public ResetPasswordViewModel_Factory(
      Provider resetPasswordUseCaseProvider,
      Provider loginUseCaseProvider,
      Provider formValidatorProvider,
      Provider navigationStreamProvider) {
    DefaultViewMessenger_Factory factory = DefaultViewMessenger_Factory.InstanceHolder.INSTANCE;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.formValidatorProvider = formValidatorProvider;
    this.navigationStreamProvider = navigationStreamProvider;
    // The messenger always comes from the shared default factory.
    this.viewMessengerProvider = (Provider<ViewMessenger>) (Provider) factory;
  }
}
