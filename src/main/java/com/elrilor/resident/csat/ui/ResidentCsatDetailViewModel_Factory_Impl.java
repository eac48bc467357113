/*
 * Implements ResidentCsatDetailViewModel.Factory by combining the delegate's three providers with
 * a caller-supplied isHappy flag, so each create call yields a new view model.
 */
package com.elrilor.resident.csat.ui;

import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.csat.domain.GetCsatReasonCodesUseCase;
import com.elrilor.resident.csat.domain.SubmitCsatUseCase;

public final class ResidentCsatDetailViewModel_Factory_Impl implements ResidentCsatDetailViewModel.Factory {
  public final ResidentCsatDetailViewModel_Factory delegateFactory;

  public ResidentCsatDetailViewModel_Factory_Impl(ResidentCsatDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ResidentCsatDetailViewModel create(boolean isHappy) {
    SubmitCsatUseCase submitCsatUseCase = delegateFactory.submitCsatUseCaseProvider.get();
    GetCsatReasonCodesUseCase getCsatReasonCodesUseCase = delegateFactory.getCsatReasonCodesUseCaseProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    return new ResidentCsatDetailViewModel(submitCsatUseCase, getCsatReasonCodesUseCase, navigationStream, isHappy);
  }
}
