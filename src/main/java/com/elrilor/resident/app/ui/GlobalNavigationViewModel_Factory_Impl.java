/*
 * Creates a GlobalNavigationViewModel per create call, resolving each dependency from the delegate
 * factory's providers in constructor-argument order: storage check, coupon-code cache, user data,
 * then navigation stream.
 */
package com.elrilor.resident.app.ui;

import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.storage.domain.CacheCouponCodeUseCase;
import com.elrilor.resident.storage.domain.HasStorageUseCase;

public final class GlobalNavigationViewModel_Factory_Impl implements GlobalNavigationViewModel.Factory {
  public final GlobalNavigationViewModel_Factory delegateFactory;

  public GlobalNavigationViewModel_Factory_Impl(GlobalNavigationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final GlobalNavigationViewModel create() {
    GlobalNavigationViewModel_Factory delegateFactory = this.delegateFactory;
    HasStorageUseCase hasStorageUseCase = delegateFactory.hasStorageUseCaseProvider.get();
    CacheCouponCodeUseCase cacheCouponCodeUseCase = delegateFactory.cacheCouponCodeUseCaseProvider.get();
    UserDataUseCase userDataUseCase = delegateFactory.userDataUseCaseProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    // Each create calls every provider's get again, so repeated view models share a dependency
    // only if its provider returns the same instance.
    return new GlobalNavigationViewModel(hasStorageUseCase, cacheCouponCodeUseCase, userDataUseCase, navigationStream);
  }
}
