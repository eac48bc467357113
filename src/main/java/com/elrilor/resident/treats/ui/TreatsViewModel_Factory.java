/*
 * Stores the two providers a TreatsViewModel needs, an ExternalLinkNavigator and a
 * GetTreatsUseCase, without building anything; TreatsViewModel_Factory_Impl reads these public
 * fields when its create method runs.
 */
package com.elrilor.resident.treats.ui;

import com.elrilor.resident.core.utils.ExternalLinkNavigator;
import com.elrilor.resident.treats.domain.GetTreatsUseCase;

import javax.inject.Provider;

public final class TreatsViewModel_Factory {
  public final Provider<ExternalLinkNavigator> externalLinkNavigatorProvider;

  public final Provider<GetTreatsUseCase> treatsUseCaseProvider;

  public TreatsViewModel_Factory(Provider<ExternalLinkNavigator> externalLinkNavigatorProvider,
      Provider<GetTreatsUseCase> treatsUseCaseProvider) {
    this.externalLinkNavigatorProvider = externalLinkNavigatorProvider;
    this.treatsUseCaseProvider = treatsUseCaseProvider;
  }
}
