/*
 * Collects the providers an AutoSchedulingViewModel needs: messengers, user data and package
 * repositories, and use cases for delivery preferences, the leave-at-door waiver and
 * auto-scheduling options. It builds nothing itself; AutoSchedulingViewModel_Factory_Impl reads
 * these public fields in create(). Nine providers come in through the constructor and the tenth,
 * the view messenger, is fixed here, so callers cannot substitute it.
 */
package com.elrilor.resident.autoscheduling.ui;

import com.elrilor.resident.autoscheduling.domain.GetAutoSchedulingOptionsUseCase;
import com.elrilor.resident.autoscheduling.domain.SetAutoSchedulingUseCase;
import com.elrilor.resident.core.domain.AcceptLeaveAtDoorWaiverUseCase;
import com.elrilor.resident.core.domain.GetLeaveAtDoorWaiverUserCase;
import com.elrilor.resident.core.domain.UpdateUserDeliveryPreferenceUseCase;
import com.elrilor.resident.core.domain.UserDataRepo;
import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.core.ui.DefaultViewMessenger_Factory;
import com.elrilor.resident.core.ui.SupportMessenger;
import com.elrilor.resident.core.ui.ViewMessenger;
import com.elrilor.resident.packages.domain.PackagesRepo;

import javax.inject.Provider;

public final class AutoSchedulingViewModel_Factory {
  public final Provider<SupportMessenger> supportMessengerProvider;

  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<UpdateUserDeliveryPreferenceUseCase> updateUserDeliveryPreferenceUseCaseProvider;

  public final Provider<GetLeaveAtDoorWaiverUserCase> getLeaveAtDoorWaiverUserCaseProvider;

  public final Provider<AcceptLeaveAtDoorWaiverUseCase> acceptLeaveAtDoorWaiverUseCaseProvider;

  public final Provider<SetAutoSchedulingUseCase> setAutoSchedulingUseCaseProvider;

  public final Provider<GetAutoSchedulingOptionsUseCase> getAutoSchedulingOptionsUseCaseProvider;

  public final Provider<PackagesRepo> packagesRepoProvider;

  public final Provider<UserDataUseCase> getUserDataUseCaseProvider;

  public final Provider<ViewMessenger> viewMessengerProvider;

  /**
   * Parameters arrive in the same order as the view model's constructor arguments, minus the
   * trailing view messenger, which create() appends from viewMessengerProvider.
   */
  public AutoSchedulingViewModel_Factory(Provider<SupportMessenger> supportMessengerProvider,
      Provider<UserDataRepo> userDataRepoProvider,
      Provider<UpdateUserDeliveryPreferenceUseCase> updateUserDeliveryPreferenceUseCaseProvider,
      Provider<GetLeaveAtDoorWaiverUserCase> getLeaveAtDoorWaiverUserCaseProvider,
      Provider<AcceptLeaveAtDoorWaiverUseCase> acceptLeaveAtDoorWaiverUseCaseProvider,
      Provider<SetAutoSchedulingUseCase> setAutoSchedulingUseCaseProvider,
      Provider<GetAutoSchedulingOptionsUseCase> getAutoSchedulingOptionsUseCaseProvider,
      Provider<PackagesRepo> packagesRepoProvider,
      Provider<UserDataUseCase> getUserDataUseCaseProvider) {
    // Each assignment keeps the provider unresolved; adding a dependency means updating this
    // parameter list, a field and the create() call in the Impl together, keeping their order
    // aligned.
    this.supportMessengerProvider = supportMessengerProvider;
    this.userDataRepoProvider = userDataRepoProvider;
    this.updateUserDeliveryPreferenceUseCaseProvider = updateUserDeliveryPreferenceUseCaseProvider;
    this.getLeaveAtDoorWaiverUserCaseProvider = getLeaveAtDoorWaiverUserCaseProvider;
    this.acceptLeaveAtDoorWaiverUseCaseProvider = acceptLeaveAtDoorWaiverUseCaseProvider;
    this.setAutoSchedulingUseCaseProvider = setAutoSchedulingUseCaseProvider;
    this.getAutoSchedulingOptionsUseCaseProvider = getAutoSchedulingOptionsUseCaseProvider;
    this.packagesRepoProvider = packagesRepoProvider;
    this.getUserDataUseCaseProvider = getUserDataUseCaseProvider;
    // The view messenger always comes from the shared default messenger factory
    this.viewMessengerProvider = (Provider<ViewMessenger>) (Provider) DefaultViewMessenger_Factory.InstanceHolder.INSTANCE;
  }
}
