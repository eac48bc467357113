/*
 * Holds the three providers a TermsAndConditionsViewModel needs but builds nothing itself;
 * TermsAndConditionsViewModel_Factory_Impl reads these public fields in its create method to
 * assemble the view model.
 */
package com.elrilor.resident.terms.ui;

import com.elrilor.resident.core.utils.ExternalLinkNavigator;
import com.elrilor.resident.terms.domain.usecase.AcceptTermsUseCase;
import com.elrilor.resident.terms.domain.usecase.GetTermsUseCase;

import javax.inject.Provider;

public final class TermsAndConditionsViewModel_Factory {
  public final Provider<AcceptTermsUseCase> acceptTermsUseCaseProvider;

  public final Provider<ExternalLinkNavigator> linkNavigatorProvider;

  public final Provider<GetTermsUseCase> getTermsUseCaseProvider;

  /**
   * The constructor only stores the providers, so no dependency is fetched until a view model is
   * actually requested through the Impl.
   */
  public TermsAndConditionsViewModel_Factory(
      Provider<AcceptTermsUseCase> acceptTermsUseCaseProvider,
      Provider<ExternalLinkNavigator> linkNavigatorProvider,
      Provider<GetTermsUseCase> getTermsUseCaseProvider) {
    this.acceptTermsUseCaseProvider = acceptTermsUseCaseProvider;
    this.linkNavigatorProvider = linkNavigatorProvider;
    this.getTermsUseCaseProvider = getTermsUseCaseProvider;
  }
}
