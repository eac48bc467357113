/*
 * Stores the providers for a VerificationViewModel: the user data repository, login-state use case
 * and navigation stream come from the caller, and the DefaultViewMessenger_Factory singleton
 * serves as the messenger provider. VerificationViewModel_Factory_Impl reads these fields on each
 * create, so nothing is resolved when this object is constructed.
 */
package com.elrilor.resident.auth.ui;

import com.elrilor.resident.auth.domain.GetLoginStateUseCase;
import com.elrilor.resident.core.domain.UserDataRepo;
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
public final class VerificationViewModel_Factory {
  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<GetLoginStateUseCase> getLoginStateUseCaseProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  public final Provider<ViewMessenger> viewMessengerProvider;

  // The untyped Provider parameters let the repository and use-case providers be swapped without a
  // compile error. The cast in create then fails.
  public VerificationViewModel_Factory(Provider userDataRepoProvider,
      Provider getLoginStateUseCaseProvider,
      Provider navigationStreamProvider) {
    DefaultViewMessenger_Factory factory = DefaultViewMessenger_Factory.InstanceHolder.INSTANCE;
    this.userDataRepoProvider = userDataRepoProvider;
    this.getLoginStateUseCaseProvider = getLoginStateUseCaseProvider;
    this.navigationStreamProvider = navigationStreamProvider;
    // The messenger always comes from the shared default factory.
    this.viewMessengerProvider = (Provider<ViewMessenger>) (Provider) factory;
  }
}
