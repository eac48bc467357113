/*
 * Implements AutoSchedulingViewModel.Factory by reading the ten providers held by
 * AutoSchedulingViewModel_Factory and passing their values to a new AutoSchedulingViewModel on
 * each create() call.
 */
package com.elrilor.resident.autoscheduling.ui;

public final class AutoSchedulingViewModel_Factory_Impl implements AutoSchedulingViewModel.Factory {
  public final AutoSchedulingViewModel_Factory delegateFactory;

  public AutoSchedulingViewModel_Factory_Impl(AutoSchedulingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AutoSchedulingViewModel create() {
    // Every provider is resolved again per create(), in field order with the view messenger last;
    // each view model gets whatever instances the providers' scopes hand out.
    AutoSchedulingViewModel_Factory factory = this.delegateFactory;
    return new AutoSchedulingViewModel(factory.supportMessengerProvider.get(), factory.userDataRepoProvider.get(), factory.updateUserDeliveryPreferenceUseCaseProvider.get(), factory.getLeaveAtDoorWaiverUserCaseProvider.get(), factory.acceptLeaveAtDoorWaiverUseCaseProvider.get(), factory.setAutoSchedulingUseCaseProvider.get(), factory.getAutoSchedulingOptionsUseCaseProvider.get(), factory.packagesRepoProvider.get(), factory.getUserDataUseCaseProvider.get(), factory.viewMessengerProvider.get());
  }
}
