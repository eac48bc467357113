/*
 * Creates IntroViewModel instances by combining a caller-supplied destination string with
 * dependencies taken from the delegate factory's providers. Each create call fetches both
 * dependencies afresh, so whether view models share them depends on how those providers behave.
 */
package com.elrilor.resident.intro.ui;

import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.core.ui.NavigationStream;

public final class IntroViewModel_Factory_Impl implements IntroViewModel.Factory {
  public final IntroViewModel_Factory delegateFactory;

  public IntroViewModel_Factory_Impl(IntroViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final IntroViewModel create(String onDoneDestination) {
    UserDataUseCase userDataUseCase = delegateFactory.userDataUseCaseProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    return new IntroViewModel(userDataUseCase, navigationStream, onDoneDestination);
  }
}
