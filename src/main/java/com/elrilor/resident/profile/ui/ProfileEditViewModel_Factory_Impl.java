/*
 * Implements ProfileEditViewModel.Factory by delegating to a ProfileEditViewModel_Factory.
 * create() pulls one value from each of its six providers and passes them in the same order to the
 * ProfileEditViewModel constructor. The delegate is the only state the Impl keeps.
 */
package com.elrilor.resident.profile.ui;

import com.elrilor.resident.app.data.FetchFileProvider;
import com.elrilor.resident.core.domain.UpdateUserProfileDataUseCase;
import com.elrilor.resident.core.domain.UpdateUserProfileImageUseCase;
import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.ViewMessenger;

public final class ProfileEditViewModel_Factory_Impl implements ProfileEditViewModel.Factory {
  public final ProfileEditViewModel_Factory delegateFactory;

  public ProfileEditViewModel_Factory_Impl(ProfileEditViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call draws new values from all six providers. Two view models share a dependency only if
   * that provider hands back the same object each time.
   */
  @Override
  public final ProfileEditViewModel create() {
    UserDataUseCase userDataUseCase = delegateFactory.userDataUseCaseProvider.get();
    UpdateUserProfileImageUseCase updateUserProfileImageUseCase = delegateFactory.updateUserProfileImageUseCaseProvider.get();
    UpdateUserProfileDataUseCase updateUserProfileDataUseCase = delegateFactory.updateUserProfileDataUseCaseProvider.get();
    // The local named fileProvider holds the FetchFileProvider instance, not a Provider.
    FetchFileProvider fileProvider = delegateFactory.fileProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    ViewMessenger viewMessenger = delegateFactory.viewMessengerProvider.get();
    return new ProfileEditViewModel(userDataUseCase, updateUserProfileImageUseCase, updateUserProfileDataUseCase, fileProvider, navigationStream, viewMessenger);
  }
}
