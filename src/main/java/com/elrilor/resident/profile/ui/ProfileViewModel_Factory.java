/*
 * Keeps the providers used to build a ProfileViewModel. The user data and logout use cases, the
 * external link navigator, the user data repo and the navigation stream come from the constructor,
 * and a fixed ViewMessenger provider is added. ProfileViewModel_Factory_Impl reads these public
 * final fields later.
 */
package com.elrilor.resident.profile.ui;

import com.elrilor.resident.auth.domain.LogoutUseCase;
import com.elrilor.resident.core.domain.UserDataRepo;
import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.core.ui.DefaultViewMessenger_Factory;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.ViewMessenger;
import com.elrilor.resident.core.utils.ExternalLinkNavigator;

import javax.inject.Provider;

public final class ProfileViewModel_Factory {
  public final Provider<UserDataUseCase> userDataUseCaseProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  public final Provider<ExternalLinkNavigator> externalLinkNavigatorProvider;

  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  public final Provider<ViewMessenger> viewMessengerProvider;

  /**
   * Because the parameters are raw Provider, a wrong argument order is caught only when create()
   * casts each value to its field's type. That cast throws ClassCastException.
   */
  public ProfileViewModel_Factory(Provider userDataUseCaseProvider,
      Provider logoutUseCaseProvider,
      Provider externalLinkNavigatorProvider,
      Provider userDataRepoProvider,
      Provider navigationStreamProvider) {
    this.userDataUseCaseProvider = userDataUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.externalLinkNavigatorProvider = externalLinkNavigatorProvider;
    this.userDataRepoProvider = userDataRepoProvider;
    this.navigationStreamProvider = navigationStreamProvider;
    // Unlike the other five, this provider cannot be chosen by the caller. It is always
    // DefaultViewMessenger_Factory.InstanceHolder.INSTANCE.
    this.viewMessengerProvider = (Provider<ViewMessenger>) (Provider) DefaultViewMessenger_Factory.InstanceHolder.INSTANCE;
  }
}
