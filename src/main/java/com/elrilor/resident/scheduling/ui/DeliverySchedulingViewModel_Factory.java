/*
 * Holds every provider that DeliverySchedulingViewModel needs except the package id, which
 * DeliverySchedulingViewModel_Factory_Impl supplies on each call. The constructor takes fifteen
 * providers and stores them unchanged. The sixteenth, the view messenger, is not injected but
 * taken from the shared instance of the default messenger factory. Nothing is resolved here: the
 * Impl calls each provider when it creates a view model, so this object can be built before any
 * dependency exists.
 */
package com.elrilor.resident.scheduling.ui;

import com.elrilor.resident.core.domain.AcceptLeaveAtDoorWaiverUseCase;
import com.elrilor.resident.core.domain.GetDeliveryPreferenceUseCase;
import com.elrilor.resident.core.domain.GetLeaveAtDoorWaiverUserCase;
import com.elrilor.resident.core.domain.UserDataRepo;
import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.core.ui.DateDisplayStringResourceTransformer;
import com.elrilor.resident.core.ui.DefaultViewMessenger_Factory;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.ViewMessenger;
import com.elrilor.resident.packages.domain.GetPackageUseCase;
import com.elrilor.resident.scheduling.domain.AfterSchedulingUseCase;
import com.elrilor.resident.scheduling.domain.CancelPackageUseCase;
import com.elrilor.resident.scheduling.domain.GetDeliveryOptionsUseCase;
import com.elrilor.resident.scheduling.domain.ScheduleOversizeFeatureUseCase;
import com.elrilor.resident.scheduling.domain.SchedulePackageUseCase;
import com.elrilor.resident.warehouse_pickup.domain.WarehousePickupEnabledUseCase;

import java.time.format.DateTimeFormatter;

import javax.inject.Provider;

public final class DeliverySchedulingViewModel_Factory {
  /**
   * The provider is typed only as DateTimeFormatter, so the binding outside this class decides
   * which formatter arrives; it becomes the view model's first constructor argument.
   */
  public final Provider<DateTimeFormatter> unzonedTimeFormatterProvider;

  public final Provider<DateDisplayStringResourceTransformer> dateDisplayTransformerProvider;

  public final Provider<WarehousePickupEnabledUseCase> warehousePickupEnabledUseCaseProvider;

  public final Provider<GetDeliveryOptionsUseCase> getDeliveryOptionsUseCaseProvider;

  public final Provider<GetDeliveryPreferenceUseCase> getDeliveryPreferenceUseCaseProvider;

  public final Provider<GetLeaveAtDoorWaiverUserCase> getLeaveAtDoorWaiverUserCaseProvider;

  public final Provider<AcceptLeaveAtDoorWaiverUseCase> acceptLeaveAtDoorWaiverUseCaseProvider;

  /**
   * The scheduling, cancel and after-scheduling providers are each called once per view model, so
   * each view model gets its own instance unless the binding is scoped.
   */
  public final Provider<SchedulePackageUseCase> schedulingPackageUseCaseProvider;

  public final Provider<CancelPackageUseCase> cancelPackageUseCaseProvider;

  public final Provider<AfterSchedulingUseCase> afterSchedulingUseCaseProvider;

  public final Provider<ScheduleOversizeFeatureUseCase> oversizeFeatureUseCaseProvider;

  /**
   * The Impl passes this value directly before packageId and the value of
   * getPackageUseCaseProvider directly after it, so the per-call id sits between these two
   * dependencies.
   */
  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<GetPackageUseCase> getPackageUseCaseProvider;

  public final Provider<UserDataUseCase> userDataUseCaseProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  /**
   * This is the only field not set from a constructor argument; it is filled at the end of the
   * constructor.
   */
  public final Provider<ViewMessenger> viewMessengerProvider;

  /**
   * Because the view messenger is fixed inside the constructor, a caller cannot pass in a
   * different ViewMessenger here. A null provider is stored as given and fails only when the Impl
   * calls get on it.
   */
  public DeliverySchedulingViewModel_Factory(
      Provider<java.time.format.DateTimeFormatter> unzonedTimeFormatterProvider,
      Provider<DateDisplayStringResourceTransformer> dateDisplayTransformerProvider,
      Provider<WarehousePickupEnabledUseCase> warehousePickupEnabledUseCaseProvider,
      Provider<GetDeliveryOptionsUseCase> getDeliveryOptionsUseCaseProvider,
      Provider<GetDeliveryPreferenceUseCase> getDeliveryPreferenceUseCaseProvider,
      Provider<GetLeaveAtDoorWaiverUserCase> getLeaveAtDoorWaiverUserCaseProvider,
      Provider<AcceptLeaveAtDoorWaiverUseCase> acceptLeaveAtDoorWaiverUseCaseProvider,
      Provider<SchedulePackageUseCase> schedulingPackageUseCaseProvider,
      Provider<CancelPackageUseCase> cancelPackageUseCaseProvider,
      Provider<AfterSchedulingUseCase> afterSchedulingUseCaseProvider,
      Provider<ScheduleOversizeFeatureUseCase> oversizeFeatureUseCaseProvider,
      Provider<UserDataRepo> userDataRepoProvider, Provider<GetPackageUseCase> getPackageUseCaseProvider,
      Provider<UserDataUseCase> userDataUseCaseProvider,
      Provider<NavigationStream> navigationStreamProvider) {
    // Each argument is copied straight into its like-named field, and no provider is called yet.
    this.unzonedTimeFormatterProvider = unzonedTimeFormatterProvider;
    this.dateDisplayTransformerProvider = dateDisplayTransformerProvider;
    this.warehousePickupEnabledUseCaseProvider = warehousePickupEnabledUseCaseProvider;
    this.getDeliveryOptionsUseCaseProvider = getDeliveryOptionsUseCaseProvider;
    this.getDeliveryPreferenceUseCaseProvider = getDeliveryPreferenceUseCaseProvider;
    this.getLeaveAtDoorWaiverUserCaseProvider = getLeaveAtDoorWaiverUserCaseProvider;
    this.acceptLeaveAtDoorWaiverUseCaseProvider = acceptLeaveAtDoorWaiverUseCaseProvider;
    this.schedulingPackageUseCaseProvider = schedulingPackageUseCaseProvider;
    this.cancelPackageUseCaseProvider = cancelPackageUseCaseProvider;
    this.afterSchedulingUseCaseProvider = afterSchedulingUseCaseProvider;
    this.oversizeFeatureUseCaseProvider = oversizeFeatureUseCaseProvider;
    this.userDataRepoProvider = userDataRepoProvider;
    this.getPackageUseCaseProvider = getPackageUseCaseProvider;
    this.userDataUseCaseProvider = userDataUseCaseProvider;
    this.navigationStreamProvider = navigationStreamProvider;
    // The view messenger always comes from the shared default messenger factory.
    this.viewMessengerProvider = (Provider) DefaultViewMessenger_Factory.InstanceHolder.INSTANCE;
  }
}
