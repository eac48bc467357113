/*
 * Stores the providers that ForgotPasswordViewModel_Factory_Impl uses to build a
 * ForgotPasswordViewModel. The use case and navigation stream providers come from the caller, and
 * the messenger provider is the DefaultViewMessenger_Factory singleton. No provider is called
 * here; values are fetched only when the Impl's create runs.
 */
package com.elrilor.resident.auth.ui;

import com.elrilor.resident.auth.domain.ForgotPasswordUseCase;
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
public final class ForgotPasswordViewModel_Factory {
  public final Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  public final Provider<ViewMessenger> viewMessengerProvider;

  // The navigation stream is the second argument. Both parameters are raw Provider, so a swap is
  // not caught until create casts the fetched values.
  public ForgotPasswordViewModel_Factory(
      Provider forgotPasswordUseCaseProvider,
      Provider navigationStreamProvider) {
    DefaultViewMessenger_Factory factory = DefaultViewMessenger_Factory.InstanceHolder.INSTANCE;
    this.forgotPasswordUseCaseProvider = forgotPasswordUseCaseProvider;
    this.navigationStreamProvider = navigationStreamProvider;
    // The messenger always comes from the shared default factory.
    this.viewMessengerProvider = (Provider<ViewMessenger>) (Provider) factory;
  }
}
