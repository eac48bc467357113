/*
 * Holds the providers an AddressSetupViewModel needs, so that AddressSetupViewModel_Factory_Impl
 * can read them and build one view model per call. The caller passes four providers. The
 * ViewMessenger provider is instead fixed to the DefaultViewMessenger_Factory singleton. No
 * provider is asked for a value here; lookups wait until the Impl's create runs.
 */
package com.elrilor.resident.auth.ui;

import com.elrilor.resident.auth.domain.LogoutUseCase;
import com.elrilor.resident.core.data.AuthenticatedApi;
import com.elrilor.resident.core.domain.UpdateResidentialUserUseCase;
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
public final class AddressSetupViewModel_Factory {
  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<AuthenticatedApi> apiProvider;

  public final Provider<UpdateResidentialUserUseCase> updateResidentialUserUseCaseProvider;

  public final Provider<ViewMessenger> viewMessengerProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  // The parameters are raw Provider, so passing two of them in swapped order still compiles. The
  // mismatch only shows up as a ClassCastException when create casts the value it got from the
  // wrong provider.
  public AddressSetupViewModel_Factory(Provider logoutUseCaseProvider,
      Provider apiProvider,
      Provider updateResidentialUserUseCaseProvider,
      Provider navigationStreamProvider) {
    DefaultViewMessenger_Factory factory = DefaultViewMessenger_Factory.InstanceHolder.INSTANCE;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.apiProvider = apiProvider;
    this.updateResidentialUserUseCaseProvider = updateResidentialUserUseCaseProvider;
    // The messenger always comes from the shared default factory.
    this.viewMessengerProvider = (Provider<ViewMessenger>) (Provider) factory;
    this.navigationStreamProvider = navigationStreamProvider;
  }
}
