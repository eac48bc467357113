/*
 * Implements TreatsViewModel.Factory by delegating to TreatsViewModel_Factory. Each create call
 * pulls the link navigator and the treats use case from the delegate's providers and passes them
 * to a new TreatsViewModel.
 */
package com.elrilor.resident.treats.ui;

import com.elrilor.resident.core.utils.ExternalLinkNavigator;
import com.elrilor.resident.treats.domain.GetTreatsUseCase;

public final class TreatsViewModel_Factory_Impl implements TreatsViewModel.Factory {
  public final TreatsViewModel_Factory delegateFactory;

  public TreatsViewModel_Factory_Impl(TreatsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final TreatsViewModel create() {
    TreatsViewModel_Factory delegateFactory = this.delegateFactory;
    ExternalLinkNavigator externalLinkNavigator = delegateFactory.externalLinkNavigatorProvider.get();
    GetTreatsUseCase treatsUseCase = delegateFactory.treatsUseCaseProvider.get();
    // Nothing is cached between create calls, so each view model receives whatever its two
    // bindings yield at that moment.
    return new TreatsViewModel(externalLinkNavigator, treatsUseCase);
  }
}
