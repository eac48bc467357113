/*
 * Keeps the providers for ForcePasswordResetViewModel's injected dependencies, so
 * ForcePasswordResetViewModel_Factory_Impl can combine them with an email and a session token on
 * each call. The caller passes three providers, and the ViewMessenger provider is tied to the
 * DefaultViewMessenger_Factory singleton instead of a parameter. The fields are public and final
 * because the Impl reads them directly.
 */
package com.elrilor.resident.auth.ui;

import com.elrilor.resident.auth.domain.ForcePasswordResetUseCase;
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
public final class ForcePasswordResetViewModel_Factory {
  public final Provider<ForcePasswordResetUseCase> forcePasswordResetUseCaseProvider;

  public final Provider<FormValidator> formValidatorProvider;

  public final Provider<ViewMessenger> viewMessengerProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  // All three parameters are raw Provider, so passing them in the wrong order compiles. It only
  // fails at create time, when a fetched value is cast to the expected type.
  public ForcePasswordResetViewModel_Factory(
      Provider forcePasswordResetUseCaseProvider,
      Provider formValidatorProvider,
      Provider navigationStreamProvider) {
    DefaultViewMessenger_Factory factory = DefaultViewMessenger_Factory.InstanceHolder.INSTANCE;
    this.forcePasswordResetUseCaseProvider = forcePasswordResetUseCaseProvider;
    this.formValidatorProvider = formValidatorProvider;
    // The messenger always comes from the shared default factory.
    this.viewMessengerProvider = (Provider<ViewMessenger>) (Provider) factory;
    this.navigationStreamProvider = navigationStreamProvider;
  }
}
