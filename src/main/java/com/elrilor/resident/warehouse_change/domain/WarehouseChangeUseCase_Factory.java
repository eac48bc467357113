/*
 * Lets Dagger create WarehouseChangeUseCase objects. It keeps providers for a warehouse-change
 * repo, a user-data repo and a coroutine dispatcher, and resolves them lazily in get(). It has the
 * same wiring as the acknowledge use-case factory but targets a different class.
 */
package com.elrilor.resident.warehouse_change.domain;

import com.elrilor.resident.core.domain.UserDataRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WarehouseChangeUseCase_Factory implements Factory<WarehouseChangeUseCase> {
  public final Provider<WarehouseChangeRepo> repoProvider;

  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public WarehouseChangeUseCase_Factory(Provider<WarehouseChangeRepo> repoProvider,
      Provider<UserDataRepo> userDataRepoProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repoProvider = repoProvider;
    this.userDataRepoProvider = userDataRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Calls each provider once per invocation, in constructor order, and returns a new use case
   * every time.
   */
  @Override
  public WarehouseChangeUseCase get() {
    return new WarehouseChangeUseCase(repoProvider.get(), userDataRepoProvider.get(), dispatcherProvider.get());
  }
}
