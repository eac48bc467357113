/*
 * Creates nothing itself: it only keeps the four providers that AdaViewModel needs as public
 * fields. AdaViewModel_Factory_Impl reads these fields on every create call. Because it holds
 * providers rather than resolved objects, each view model gets what the providers return at its
 * own creation time.
 */
package com.elrilor.resident.support.ui;

import com.elrilor.resident.auth.domain.GetLoginStateUseCase;
import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.support.domain.CheckAdaClearRequiredUseCase;
import com.elrilor.resident.support.domain.OnAdaClearedUseCase;

import javax.inject.Provider;

public final class AdaViewModel_Factory {
  public final Provider<UserDataUseCase> userDataUseCaseProvider;

  public final Provider<GetLoginStateUseCase> loginStateUseCaseProvider;

  public final Provider<CheckAdaClearRequiredUseCase> checkAdaClearRequiredUseCaseProvider;

  public final Provider<OnAdaClearedUseCase> onAdaClearedUseCaseProvider;

  public AdaViewModel_Factory(Provider<UserDataUseCase> userDataUseCaseProvider,
      Provider<GetLoginStateUseCase> loginStateUseCaseProvider,
      Provider<CheckAdaClearRequiredUseCase> checkAdaClearRequiredUseCaseProvider,
      Provider<OnAdaClearedUseCase> onAdaClearedUseCaseProvider) {
    this.userDataUseCaseProvider = userDataUseCaseProvider;
    this.loginStateUseCaseProvider = loginStateUseCaseProvider;
    this.checkAdaClearRequiredUseCaseProvider = checkAdaClearRequiredUseCaseProvider;
    this.onAdaClearedUseCaseProvider = onAdaClearedUseCaseProvider;
  }
}
