/*
 * Lets Dagger build WarehouseChangeAddressViewModelImpl. It stores providers for user data,
 * building lookup and a coroutine dispatcher. get() resolves all three and hands them to the
 * constructor, so the view model gets its dependencies only when it is requested, not when this
 * factory is built.
 */
package com.elrilor.resident.warehouse_change.ui;

import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.storage.domain.GetBuildingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WarehouseChangeAddressViewModelImpl_Factory implements Factory<WarehouseChangeAddressViewModelImpl> {
  public final Provider<UserDataUseCase> userDataProvider;

  /**
   * Supplies a GetBuildingUseCase even though the field is named for building data.
   */
  public final Provider<GetBuildingUseCase> buildingDataProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public WarehouseChangeAddressViewModelImpl_Factory(Provider<UserDataUseCase> userDataProvider,
      Provider<GetBuildingUseCase> buildingDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userDataProvider = userDataProvider;
    this.buildingDataProvider = buildingDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a new view model on every call. Repeated calls do not reuse an earlier instance.
   */
  @Override
  public WarehouseChangeAddressViewModelImpl get() {
    return new WarehouseChangeAddressViewModelImpl(userDataProvider.get(), buildingDataProvider.get(), dispatcherProvider.get());
  }
}
