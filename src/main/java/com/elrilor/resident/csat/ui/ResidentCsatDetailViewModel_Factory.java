/*
 * Holds the injectable dependencies of ResidentCsatDetailViewModel without building it;
 * ResidentCsatDetailViewModel_Factory_Impl reads these public provider fields and adds the isHappy
 * flag at creation time.
 */
package com.elrilor.resident.csat.ui;

import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.csat.domain.GetCsatReasonCodesUseCase;
import com.elrilor.resident.csat.domain.SubmitCsatUseCase;

import javax.inject.Provider;

/**
 * It has no get method, because the view model also needs an isHappy value that only arrives when
 * create is called on the Impl.
 */
public final class ResidentCsatDetailViewModel_Factory {
  public final Provider<SubmitCsatUseCase> submitCsatUseCaseProvider;

  public final Provider<GetCsatReasonCodesUseCase> getCsatReasonCodesUseCaseProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  public ResidentCsatDetailViewModel_Factory(
      Provider<SubmitCsatUseCase> submitCsatUseCaseProvider,
      Provider<GetCsatReasonCodesUseCase> getCsatReasonCodesUseCaseProvider,
      Provider<NavigationStream> navigationStreamProvider) {
    this.submitCsatUseCaseProvider = submitCsatUseCaseProvider;
    this.getCsatReasonCodesUseCaseProvider = getCsatReasonCodesUseCaseProvider;
    this.navigationStreamProvider = navigationStreamProvider;
  }
}
