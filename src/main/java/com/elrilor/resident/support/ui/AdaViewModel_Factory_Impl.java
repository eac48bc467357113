/*
 * Implements AdaViewModel.Factory by asking each of the delegate's providers anew on every call.
 * The caller's greeting is the only argument not injected, and it goes last.
 */
package com.elrilor.resident.support.ui;

public final class AdaViewModel_Factory_Impl implements AdaViewModel.Factory {
  public final AdaViewModel_Factory delegateFactory;

  public AdaViewModel_Factory_Impl(AdaViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final AdaViewModel create(String greeting) {
    return new AdaViewModel(
        delegateFactory.userDataUseCaseProvider.get(),
        delegateFactory.loginStateUseCaseProvider.get(),
        delegateFactory.checkAdaClearRequiredUseCaseProvider.get(),
        delegateFactory.onAdaClearedUseCaseProvider.get(),
        greeting);
  }
}
