/*
 * Implements StoragePromoCardsViewModel.Factory by delegating to a
 * StoragePromoCardsViewModel_Factory. Each create() call pulls one value from each of the
 * delegate's four providers and passes them to a new StoragePromoCardsViewModel, so two calls
 * yield two separate view models.
 */
package com.elrilor.resident.storage.ui;

import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.storage.domain.CacheCouponCodeUseCase;
import com.elrilor.resident.storage.domain.GetStorageCouponPromoNeededUseCase;
import com.elrilor.resident.storage.domain.SetStorageCouponPromoDismissedUseCase;

public final class StoragePromoCardsViewModel_Factory_Impl implements StoragePromoCardsViewModel.Factory {
  public final StoragePromoCardsViewModel_Factory delegateFactory;

  public StoragePromoCardsViewModel_Factory_Impl(StoragePromoCardsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The four get() calls all run, in constructor argument order, before the view model is built. A
   * provider that throws therefore stops creation before any view model exists.
   */
  @Override
  public StoragePromoCardsViewModel create() {
    StoragePromoCardsViewModel_Factory delegateFactory = this.delegateFactory;
    CacheCouponCodeUseCase cacheCouponCodeUseCase = delegateFactory.cacheCouponCodeUseCaseProvider.get();
    SetStorageCouponPromoDismissedUseCase setStorageCouponPromoDismissedUseCase = delegateFactory.setStorageCouponPromoDismissedUseCaseProvider.get();
    GetStorageCouponPromoNeededUseCase getStorageCouponPromoNeededUseCase = delegateFactory.getStorageCouponPromoNeededUseCaseProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    return new StoragePromoCardsViewModel(cacheCouponCodeUseCase, setStorageCouponPromoDismissedUseCase, getStorageCouponPromoNeededUseCase, navigationStream);
  }
}
