/*
 * Supplies AfterSchedulingUseCase to Dagger from three providers: a warehouse repository, the
 * oversize feature use case and a coroutine dispatcher. The providers are kept at construction and
 * called only inside get, so each dependency is resolved when an instance is requested, not when
 * the factory is made.
 */
package com.elrilor.resident.scheduling.domain;

import com.elrilor.resident.warehouse_pickup.domain.WarehouseRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AfterSchedulingUseCase_Factory implements Factory<AfterSchedulingUseCase> {
  public final Provider<WarehouseRepo> warehouseRepoProvider;

  public final Provider<ScheduleOversizeFeatureUseCase> oversizeFeatureUseCaseProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public AfterSchedulingUseCase_Factory(Provider<WarehouseRepo> warehouseRepoProvider,
      Provider<ScheduleOversizeFeatureUseCase> oversizeFeatureUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.warehouseRepoProvider = warehouseRepoProvider;
    this.oversizeFeatureUseCaseProvider = oversizeFeatureUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each get call builds a new AfterSchedulingUseCase; whether its dependencies are shared depends
   * on how each provider is scoped.
   */
  @Override
  public final AfterSchedulingUseCase get() {
    return new AfterSchedulingUseCase(warehouseRepoProvider.get(), oversizeFeatureUseCaseProvider.get(), dispatcherProvider.get());
  }
}
