/*
 * Holds the four providers that StoragePromoCardsViewModel_Factory_Impl needs to build a
 * StoragePromoCardsViewModel: three coupon-related use cases and the navigation stream. Unlike the
 * cart and overview factories, this one takes no view messenger, so every provider comes from the
 * caller and is stored unchanged.
 */
package com.elrilor.resident.storage.ui;

import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.storage.domain.CacheCouponCodeUseCase;
import com.elrilor.resident.storage.domain.GetStorageCouponPromoNeededUseCase;
import com.elrilor.resident.storage.domain.SetStorageCouponPromoDismissedUseCase;

import javax.inject.Provider;

public final class StoragePromoCardsViewModel_Factory {
  public final Provider<CacheCouponCodeUseCase> cacheCouponCodeUseCaseProvider;

  public final Provider<SetStorageCouponPromoDismissedUseCase> setStorageCouponPromoDismissedUseCaseProvider;

  public final Provider<GetStorageCouponPromoNeededUseCase> getStorageCouponPromoNeededUseCaseProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  /**
   * Only stores the providers. No dependency is created until create() on the Impl class calls
   * get() on them.
   */
  public StoragePromoCardsViewModel_Factory(
      Provider<CacheCouponCodeUseCase> cacheCouponCodeUseCaseProvider,
      Provider<SetStorageCouponPromoDismissedUseCase> setStorageCouponPromoDismissedUseCaseProvider,
      Provider<GetStorageCouponPromoNeededUseCase> getStorageCouponPromoNeededUseCaseProvider,
      Provider<NavigationStream> navigationStreamProvider) {
    this.cacheCouponCodeUseCaseProvider = cacheCouponCodeUseCaseProvider;
    this.setStorageCouponPromoDismissedUseCaseProvider = setStorageCouponPromoDismissedUseCaseProvider;
    this.getStorageCouponPromoNeededUseCaseProvider = getStorageCouponPromoNeededUseCaseProvider;
    this.navigationStreamProvider = navigationStreamProvider;
  }
}
