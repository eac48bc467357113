/*
 * Implements StoragePromoViewModel.Factory by reading the five providers held in a
 * StoragePromoViewModel_Factory. Each create() call obtains a PrefManager, three use cases and a
 * navigation stream, then passes them to a new StoragePromoViewModel.
 */
package com.elrilor.resident.storage.ui;

import com.elrilor.resident.core.data.PrefManager;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.storage.domain.GetBuildingUseCase;
import com.elrilor.resident.storage.domain.GetStorageFeatureUseCase;
import com.elrilor.resident.storage.domain.HasStorageUseCase;

public final class StoragePromoViewModel_Factory_Impl implements StoragePromoViewModel.Factory {
  public final StoragePromoViewModel_Factory delegateFactory;

  public StoragePromoViewModel_Factory_Impl(StoragePromoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Returns a new view model on every call. Whether the PrefManager or a use case is shared across
   * calls is decided by the providers, not by this method.
   */
  @Override
  public StoragePromoViewModel create() {
    StoragePromoViewModel_Factory delegateFactory = this.delegateFactory;
    PrefManager prefManager = delegateFactory.prefManagerProvider.get();
    HasStorageUseCase hasStorageUseCase = delegateFactory.hasStorageUseCaseProvider.get();
    GetStorageFeatureUseCase getStorageFeatureUseCase = delegateFactory.getStorageFeatureUseCaseProvider.get();
    GetBuildingUseCase getBuildingUseCase = delegateFactory.getBuildingUseCaseProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    return new StoragePromoViewModel(prefManager, hasStorageUseCase, getStorageFeatureUseCase, getBuildingUseCase, navigationStream);
  }
}
