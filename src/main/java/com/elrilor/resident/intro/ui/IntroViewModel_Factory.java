/*
 * Holds the providers for the two injected IntroViewModel dependencies without creating anything
 * itself. IntroViewModel_Factory_Impl reads both fields on each create call, so they must be
 * non-null before create is used.
 */
package com.elrilor.resident.intro.ui;

import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.core.ui.NavigationStream;

import javax.inject.Provider;

public final class IntroViewModel_Factory {
  public final Provider<UserDataUseCase> userDataUseCaseProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  public IntroViewModel_Factory(Provider<UserDataUseCase> userDataUseCaseProvider,
      Provider<NavigationStream> navigationStreamProvider) {
    this.userDataUseCaseProvider = userDataUseCaseProvider;
    this.navigationStreamProvider = navigationStreamProvider;
  }
}
