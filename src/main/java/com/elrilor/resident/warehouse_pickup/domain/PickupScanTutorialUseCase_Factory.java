/*
 * Lets Dagger construct PickupScanTutorialUseCase. It stores providers for the package-groups use
 * case, a coroutine dispatcher and a preference manager. get() resolves them and forwards them in
 * that order. Nothing is fetched until get() is called.
 */
package com.elrilor.resident.warehouse_pickup.domain;

import com.elrilor.resident.core.data.PrefManager;
import com.elrilor.resident.packages.domain.GetPackageGroupsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PickupScanTutorialUseCase_Factory implements Factory<PickupScanTutorialUseCase> {
  /**
   * Provides GetPackageGroupsUseCase despite the plural "Packages" in the field name.
   */
  public final Provider<GetPackageGroupsUseCase> getPackagesGroupsUseCaseProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public PickupScanTutorialUseCase_Factory(
      Provider<GetPackageGroupsUseCase> getPackagesGroupsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<PrefManager> prefManagerProvider) {
    this.getPackagesGroupsUseCaseProvider = getPackagesGroupsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  /**
   * Returns a new tutorial use case per call. The arguments must stay in constructor order:
   * package-groups use case, dispatcher, then preference manager.
   */
  @Override
  public PickupScanTutorialUseCase get() {
    return new PickupScanTutorialUseCase(getPackagesGroupsUseCaseProvider.get(), dispatcherProvider.get(), prefManagerProvider.get());
  }
}
