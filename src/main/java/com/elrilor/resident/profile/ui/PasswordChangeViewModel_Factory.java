/*
 * Holds the providers that PasswordChangeViewModel_Factory_Impl reads when it builds a
 * PasswordChangeViewModel. Three providers come from the constructor and the fourth is fixed. The
 * object only stores them, and nothing is fetched until create() runs.
 */
package com.elrilor.resident.profile.ui;

import com.elrilor.resident.auth.domain.GetLoginStateUseCase;
import com.elrilor.resident.core.data.AuthenticatedApi;
import com.elrilor.resident.core.ui.DefaultViewMessenger_Factory;
import com.elrilor.resident.core.ui.FormValidator;
import com.elrilor.resident.core.ui.ViewMessenger;

import javax.inject.Provider;

public final class PasswordChangeViewModel_Factory {
  public final Provider<AuthenticatedApi> apiProvider;

  public final Provider<FormValidator> formValidatorProvider;

  public final Provider<GetLoginStateUseCase> getLoginStateUseCaseProvider;

  public final Provider<ViewMessenger> viewMessengerProvider;

  /**
   * The parameters are raw Provider, so their element types are checked only when create() assigns
   * each get() result to a typed local.
   */
  public PasswordChangeViewModel_Factory(Provider apiProvider,
      Provider formValidatorProvider,
      Provider getLoginStateUseCaseProvider) {
    this.apiProvider = apiProvider;
    this.formValidatorProvider = formValidatorProvider;
    this.getLoginStateUseCaseProvider = getLoginStateUseCaseProvider;
    // The ViewMessenger provider is never a parameter. It is always the static INSTANCE from
    // DefaultViewMessenger_Factory.InstanceHolder, cast through raw Provider so the assignment
    // compiles.
    this.viewMessengerProvider = (Provider<ViewMessenger>) (Provider) DefaultViewMessenger_Factory.InstanceHolder.INSTANCE;
  }
}
