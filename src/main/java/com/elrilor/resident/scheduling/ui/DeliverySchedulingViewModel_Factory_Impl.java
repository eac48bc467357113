/*
 * Builds a DeliverySchedulingViewModel for one package: create takes the package id at call time
 * and joins it with dependencies resolved from the delegate factory's providers. Every create call
 * asks all sixteen providers again, so view models for different ids share only what the providers
 * themselves share.
 */
package com.elrilor.resident.scheduling.ui;

public final class DeliverySchedulingViewModel_Factory_Impl implements DeliverySchedulingViewModel.Factory {
  public final DeliverySchedulingViewModel_Factory delegateFactory;

  public DeliverySchedulingViewModel_Factory_Impl(DeliverySchedulingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final DeliverySchedulingViewModel create(int packageId) {
    // The id is passed through unchanged, with no range or validity check. For example, create(42)
    // places 42 as the thirteenth constructor argument, between the user data repository and the
    // get-package use case, so the argument order must match the view model constructor exactly.
    return new DeliverySchedulingViewModel(delegateFactory.unzonedTimeFormatterProvider.get(), delegateFactory.dateDisplayTransformerProvider.get(), delegateFactory.warehousePickupEnabledUseCaseProvider.get(), delegateFactory.getDeliveryOptionsUseCaseProvider.get(), delegateFactory.getDeliveryPreferenceUseCaseProvider.get(), delegateFactory.getLeaveAtDoorWaiverUserCaseProvider.get(), delegateFactory.acceptLeaveAtDoorWaiverUseCaseProvider.get(), delegateFactory.schedulingPackageUseCaseProvider.get(), delegateFactory.cancelPackageUseCaseProvider.get(), delegateFactory.afterSchedulingUseCaseProvider.get(), delegateFactory.oversizeFeatureUseCaseProvider.get(), delegateFactory.userDataRepoProvider.get(), packageId, delegateFactory.getPackageUseCaseProvider.get(), delegateFactory.userDataUseCaseProvider.get(), delegateFactory.navigationStreamProvider.get(), delegateFactory.viewMessengerProvider.get());
  }
}
