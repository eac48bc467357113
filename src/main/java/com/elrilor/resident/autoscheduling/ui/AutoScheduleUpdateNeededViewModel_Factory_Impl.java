/*
 * Implements AutoScheduleUpdateNeededViewModel.Factory by delegating to
 * AutoScheduleUpdateNeededViewModel_Factory: each create() takes a use case from the delegate's
 * provider and wraps it in a new view model.
 */
package com.elrilor.resident.autoscheduling.ui;

public final class AutoScheduleUpdateNeededViewModel_Factory_Impl implements AutoScheduleUpdateNeededViewModel.Factory {
  public final AutoScheduleUpdateNeededViewModel_Factory delegateFactory;

  public AutoScheduleUpdateNeededViewModel_Factory_Impl(
      AutoScheduleUpdateNeededViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AutoScheduleUpdateNeededViewModel create() {
    return new AutoScheduleUpdateNeededViewModel(delegateFactory.getAutoScheduleUpdateNeededUseCaseProvider.get());
  }
}
