/*
 * Implements OversizeModalsViewModel.Factory by building a new OversizeModalsViewModel from the
 * delegate's two providers on every create call.
 */
package com.elrilor.resident.scheduling.ui;

public final class OversizeModalsViewModel_Factory_Impl implements OversizeModalsViewModel.Factory {
  public final OversizeModalsViewModel_Factory delegateFactory;

  public OversizeModalsViewModel_Factory_Impl(OversizeModalsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final OversizeModalsViewModel create() {
    // The tutorial use case goes first and the feature use case second, matching the view model
    // constructor.
    return new OversizeModalsViewModel(delegateFactory.oversizeTutorialUseCaseProvider.get(), delegateFactory.scheduleOversizeFeatureUseCaseProvider.get());
  }
}
