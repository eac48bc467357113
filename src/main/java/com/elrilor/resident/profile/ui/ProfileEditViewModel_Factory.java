/*
 * Stores the dependencies that ProfileEditViewModel_Factory_Impl needs to build a
 * ProfileEditViewModel. Five providers come from the constructor and the ViewMessenger one is
 * fixed. No value is drawn from any provider here. The Impl reads these public fields on each
 * create() call.
 */
package com.elrilor.resident.profile.ui;

import com.elrilor.resident.app.data.FetchFileProvider;
import com.elrilor.resident.core.domain.UpdateUserProfileDataUseCase;
import com.elrilor.resident.core.domain.UpdateUserProfileImageUseCase;
import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.core.ui.DefaultViewMessenger_Factory;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.ViewMessenger;

import javax.inject.Provider;

public final class ProfileEditViewModel_Factory {
  public final Provider<UserDataUseCase> userDataUseCaseProvider;

  public final Provider<UpdateUserProfileImageUseCase> updateUserProfileImageUseCaseProvider;

  public final Provider<UpdateUserProfileDataUseCase> updateUserProfileDataUseCaseProvider;

  /**
   * This is a provider of a FetchFileProvider, so get() yields the FetchFileProvider object
   * itself.
   */
  public final Provider<FetchFileProvider> fileProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  public final Provider<ViewMessenger> viewMessengerProvider;

  /**
   * The parameters are raw Provider, so the compiler cannot catch a swapped pair such as the two
   * update use case providers. The argument order must match the fields, or create() fails with
   * ClassCastException.
   */
  public ProfileEditViewModel_Factory(Provider userDataUseCaseProvider,
      Provider updateUserProfileImageUseCaseProvider,
      Provider updateUserProfileDataUseCaseProvider,
      Provider fileProvider,
      Provider navigationStreamProvider) {
    this.userDataUseCaseProvider = userDataUseCaseProvider;
    this.updateUserProfileImageUseCaseProvider = updateUserProfileImageUseCaseProvider;
    this.updateUserProfileDataUseCaseProvider = updateUserProfileDataUseCaseProvider;
    this.fileProvider = fileProvider;
    this.navigationStreamProvider = navigationStreamProvider;
    // Fixed to the static INSTANCE of DefaultViewMessenger_Factory.InstanceHolder, the same object
    // the other two view model factories in this package use.
    this.viewMessengerProvider = (Provider<ViewMessenger>) (Provider) DefaultViewMessenger_Factory.InstanceHolder.INSTANCE;
  }
}
