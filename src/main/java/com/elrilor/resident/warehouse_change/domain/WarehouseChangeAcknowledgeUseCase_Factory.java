/*
 * Supplies WarehouseChangeAcknowledgeUseCase instances to Dagger through its Factory interface.
 * The constructor only stores three javax.inject providers. Nothing is resolved until get() runs,
 * which pulls a warehouse-change repo, a user-data repo and a coroutine dispatcher.
 */
package com.elrilor.resident.warehouse_change.domain;

import com.elrilor.resident.core.domain.UserDataRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WarehouseChangeAcknowledgeUseCase_Factory implements Factory<WarehouseChangeAcknowledgeUseCase> {
  public final Provider<WarehouseChangeRepo> repoProvider;

  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public WarehouseChangeAcknowledgeUseCase_Factory(Provider<WarehouseChangeRepo> repoProvider,
      Provider<UserDataRepo> userDataRepoProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repoProvider = repoProvider;
    this.userDataRepoProvider = userDataRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call builds a new use case and asks all three providers again. Whether the dependencies
   * are shared between use cases depends on how those providers are bound.
   */
  @Override
  public WarehouseChangeAcknowledgeUseCase get() {
    // The arguments go in constructor order: repo, user-data repo, then dispatcher.
    return new WarehouseChangeAcknowledgeUseCase(repoProvider.get(), userDataRepoProvider.get(), dispatcherProvider.get());
  }
}
