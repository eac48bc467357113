/*
 * Stores the five providers that ResidentCsatPromoViewModel needs, for
 * ResidentCsatPromoViewModel_Factory_Impl to read when it creates the view model. It offers no get
 * method of its own, so nothing is built until create runs on the Impl.
 */
package com.elrilor.resident.csat.ui;

import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.csat.domain.GetCsatReasonSubmissionsUseCase;
import com.elrilor.resident.csat.domain.GetCsatUseCase;
import com.elrilor.resident.csat.domain.SubmitCsatUseCase;

import javax.inject.Provider;

public final class ResidentCsatPromoViewModel_Factory {
  public final Provider<UserDataUseCase> userDataUseCaseProvider;

  public final Provider<GetCsatUseCase> checkCsatUseCaseProvider;

  public final Provider<GetCsatReasonSubmissionsUseCase> reasonSubmissionsUseCaseGetProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  public final Provider<SubmitCsatUseCase> submitCsatUseCaseProvider;

  /**
   * Providers are only stored here and none is called yet, so each dependency lookup is deferred
   * to the moment a view model is created.
   */
  public ResidentCsatPromoViewModel_Factory(Provider<UserDataUseCase> userDataUseCaseProvider,
      Provider<GetCsatUseCase> checkCsatUseCaseProvider,
      Provider<GetCsatReasonSubmissionsUseCase> reasonSubmissionsUseCaseGetProvider,
      Provider<NavigationStream> navigationStreamProvider,
      Provider<SubmitCsatUseCase> submitCsatUseCaseProvider) {
    this.userDataUseCaseProvider = userDataUseCaseProvider;
    this.checkCsatUseCaseProvider = checkCsatUseCaseProvider;
    this.reasonSubmissionsUseCaseGetProvider = reasonSubmissionsUseCaseGetProvider;
    this.navigationStreamProvider = navigationStreamProvider;
    this.submitCsatUseCaseProvider = submitCsatUseCaseProvider;
  }
}
