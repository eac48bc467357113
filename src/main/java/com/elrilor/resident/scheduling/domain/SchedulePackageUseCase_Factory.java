/*
 * Supplies SchedulePackageUseCase to Dagger from the packages repository and a coroutine
 * dispatcher, resolving both only when get is called.
 */
package com.elrilor.resident.scheduling.domain;

import com.elrilor.resident.packages.domain.PackagesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SchedulePackageUseCase_Factory implements Factory<SchedulePackageUseCase> {
  public final Provider<PackagesRepo> packagesRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public SchedulePackageUseCase_Factory(Provider<PackagesRepo> packagesRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.packagesRepoProvider = packagesRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call constructs a fresh SchedulePackageUseCase; the same PackagesRepo type also feeds the
   * cancel and delivery-options factories in this package.
   */
  @Override
  public final SchedulePackageUseCase get() {
    return new SchedulePackageUseCase(packagesRepoProvider.get(), dispatcherProvider.get());
  }
}
