/*
 * Implements ResidentCsatPromoViewModel.Factory by pulling all five dependencies from the
 * delegate's providers and passing them to a new ResidentCsatPromoViewModel on every create call.
 */
package com.elrilor.resident.csat.ui;

import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.csat.domain.GetCsatReasonSubmissionsUseCase;
import com.elrilor.resident.csat.domain.GetCsatUseCase;
import com.elrilor.resident.csat.domain.SubmitCsatUseCase;

public final class ResidentCsatPromoViewModel_Factory_Impl implements ResidentCsatPromoViewModel.Factory {
  public final ResidentCsatPromoViewModel_Factory delegateFactory;

  public ResidentCsatPromoViewModel_Factory_Impl(ResidentCsatPromoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ResidentCsatPromoViewModel create() {
    UserDataUseCase userDataUseCase = delegateFactory.userDataUseCaseProvider.get();
    GetCsatUseCase checkCsatUseCase = delegateFactory.checkCsatUseCaseProvider.get();
    GetCsatReasonSubmissionsUseCase reasonSubmissionsUseCaseGet = delegateFactory.reasonSubmissionsUseCaseGetProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    SubmitCsatUseCase submitCsatUseCase = delegateFactory.submitCsatUseCaseProvider.get();
    return new ResidentCsatPromoViewModel(userDataUseCase, checkCsatUseCase, reasonSubmissionsUseCaseGet, navigationStream, submitCsatUseCase);
  }
}
