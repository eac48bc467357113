/*
 * Stores the four providers GlobalNavigationViewModel_Factory_Impl needs to build a
 * GlobalNavigationViewModel. Nothing is resolved here, and each provider's get runs only when
 * create is called, so the order in which dependencies are obtained is decided there.
 */
package com.elrilor.resident.app.ui;

import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.storage.domain.CacheCouponCodeUseCase;
import com.elrilor.resident.storage.domain.HasStorageUseCase;

import javax.inject.Provider;

public final class GlobalNavigationViewModel_Factory {
  public final Provider<HasStorageUseCase> hasStorageUseCaseProvider;

  public final Provider<CacheCouponCodeUseCase> cacheCouponCodeUseCaseProvider;

  public final Provider<UserDataUseCase> userDataUseCaseProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  /**
   * Providers are stored as given with no null check, so a null one shows up as a
   * NullPointerException on the first create call.
   */
  public GlobalNavigationViewModel_Factory(
      Provider<HasStorageUseCase> hasStorageUseCaseProvider,
      Provider<CacheCouponCodeUseCase> cacheCouponCodeUseCaseProvider,
      Provider<UserDataUseCase> userDataUseCaseProvider,
      Provider<NavigationStream> navigationStreamProvider) {
    this.hasStorageUseCaseProvider = hasStorageUseCaseProvider;
    this.cacheCouponCodeUseCaseProvider = cacheCouponCodeUseCaseProvider;
    this.userDataUseCaseProvider = userDataUseCaseProvider;
    this.navigationStreamProvider = navigationStreamProvider;
  }
}
