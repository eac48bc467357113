/*
 * Collects the five providers that StoragePromoViewModel_Factory_Impl reads to build a
 * StoragePromoViewModel: a PrefManager, three storage or building use cases and the navigation
 * stream. As in the promo-cards factory, there is no default view messenger, so each provider is
 * supplied by the caller and kept in a public final field.
 */
package com.elrilor.resident.storage.ui;

import com.elrilor.resident.core.data.PrefManager;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.storage.domain.GetBuildingUseCase;
import com.elrilor.resident.storage.domain.GetStorageFeatureUseCase;
import com.elrilor.resident.storage.domain.HasStorageUseCase;

import javax.inject.Provider;

public final class StoragePromoViewModel_Factory {
  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<HasStorageUseCase> hasStorageUseCaseProvider;

  public final Provider<GetStorageFeatureUseCase> getStorageFeatureUseCaseProvider;

  public final Provider<GetBuildingUseCase> getBuildingUseCaseProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  /**
   * The fields are final, so the set of providers is fixed once this factory is built; only the
   * values each get() returns can vary between create() calls.
   */
  public StoragePromoViewModel_Factory(Provider<PrefManager> prefManagerProvider,
      Provider<HasStorageUseCase> hasStorageUseCaseProvider,
      Provider<GetStorageFeatureUseCase> getStorageFeatureUseCaseProvider,
      Provider<GetBuildingUseCase> getBuildingUseCaseProvider,
      Provider<NavigationStream> navigationStreamProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.hasStorageUseCaseProvider = hasStorageUseCaseProvider;
    this.getStorageFeatureUseCaseProvider = getStorageFeatureUseCaseProvider;
    this.getBuildingUseCaseProvider = getBuildingUseCaseProvider;
    this.navigationStreamProvider = navigationStreamProvider;
  }
}
