/*
 * Implements TermsAndConditionsViewModel.Factory by delegating to a
 * TermsAndConditionsViewModel_Factory. Each create call reads the delegate's three providers and
 * passes the two use cases and the link navigator to a new view model.
 */
package com.elrilor.resident.terms.ui;

import com.elrilor.resident.core.utils.ExternalLinkNavigator;
import com.elrilor.resident.terms.domain.usecase.AcceptTermsUseCase;
import com.elrilor.resident.terms.domain.usecase.GetTermsUseCase;

public final class TermsAndConditionsViewModel_Factory_Impl implements TermsAndConditionsViewModel.Factory {
  public final TermsAndConditionsViewModel_Factory delegateFactory;

  public TermsAndConditionsViewModel_Factory_Impl(TermsAndConditionsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final TermsAndConditionsViewModel create() {
    // Each create fetches fresh values from the providers, so two view models share a dependency
    // only if its binding hands out a shared instance.
    TermsAndConditionsViewModel_Factory delegateFactory = this.delegateFactory;
    AcceptTermsUseCase acceptTermsUseCase = delegateFactory.acceptTermsUseCaseProvider.get();
    ExternalLinkNavigator linkNavigator = delegateFactory.linkNavigatorProvider.get();
    GetTermsUseCase getTermsUseCase = delegateFactory.getTermsUseCaseProvider.get();
    return new TermsAndConditionsViewModel(acceptTermsUseCase, linkNavigator, getTermsUseCase);
  }
}
