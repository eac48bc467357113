/*
 * Builds UserDataUseCase from a UserDataRepo, a WarehouseRepo from the warehouse pickup domain,
 * and a CoroutineDispatcher. All three providers are resolved again on every get() call.
 */
package com.elrilor.resident.core.domain;

import com.elrilor.resident.warehouse_pickup.domain.WarehouseRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserDataUseCase_Factory implements Factory<UserDataUseCase> {
  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<WarehouseRepo> warehouseRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public UserDataUseCase_Factory(Provider<UserDataRepo> userDataRepoProvider,
      Provider<WarehouseRepo> warehouseRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userDataRepoProvider = userDataRepoProvider;
    this.warehouseRepoProvider = warehouseRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UserDataUseCase get() {
    // Providers are invoked in constructor order: user repository, then warehouse repository, then
    // dispatcher; each call returns a distinct use case.
    return new UserDataUseCase(userDataRepoProvider.get(), warehouseRepoProvider.get(), dispatcherProvider.get());
  }
}
