/*
 * Turns a ProfileViewModel_Factory into the ProfileViewModel.Factory interface. create() reads the
 * six providers of the delegate one by one and builds a new ProfileViewModel from the results.
 * Every view model gets whatever the providers return at that moment.
 */
package com.elrilor.resident.profile.ui;

import com.elrilor.resident.auth.domain.LogoutUseCase;
import com.elrilor.resident.core.domain.UserDataRepo;
import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.ViewMessenger;
import com.elrilor.resident.core.utils.ExternalLinkNavigator;

public final class ProfileViewModel_Factory_Impl implements ProfileViewModel.Factory {
  public final ProfileViewModel_Factory delegateFactory;

  public ProfileViewModel_Factory_Impl(ProfileViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Calling create() twice asks each provider twice and returns two distinct ProfileViewModel
   * objects.
   */
  @Override
  public final ProfileViewModel create() {
    UserDataUseCase userDataUseCase = delegateFactory.userDataUseCaseProvider.get();
    LogoutUseCase logoutUseCase = delegateFactory.logoutUseCaseProvider.get();
    ExternalLinkNavigator externalLinkNavigator = delegateFactory.externalLinkNavigatorProvider.get();
    UserDataRepo userDataRepo = delegateFactory.userDataRepoProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    // The ViewMessenger comes from the fixed provider set in the delegate's constructor, never
    // from a caller.
    ViewMessenger viewMessenger = delegateFactory.viewMessengerProvider.get();
    return new ProfileViewModel(userDataUseCase, logoutUseCase, externalLinkNavigator, userDataRepo, navigationStream, viewMessenger);
  }
}
