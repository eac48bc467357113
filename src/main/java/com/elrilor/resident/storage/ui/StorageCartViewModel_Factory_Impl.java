/*
 * Implements StorageCartViewModel.Factory by delegating to a StorageCartViewModel_Factory that
 * holds the dependency providers. Each create() call asks every provider for a value and passes
 * the seven results, in constructor order, to a new StorageCartViewModel.
 */
package com.elrilor.resident.storage.ui;

import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.ViewMessenger;
import com.elrilor.resident.storage.domain.GetCouponCodeUseCase;
import com.elrilor.resident.storage.domain.GetPricesUseCase;
import com.elrilor.resident.storage.domain.GetStorageFeatureUseCase;
import com.elrilor.resident.storage.domain.PostSubscriptionUseCase;
import com.elrilor.resident.storage.domain.TestCouponCodeUseCase;

public final class StorageCartViewModel_Factory_Impl implements StorageCartViewModel.Factory {
  public final StorageCartViewModel_Factory delegateFactory;

  public StorageCartViewModel_Factory_Impl(StorageCartViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Builds a new view model on every call. Whether two calls share a dependency instance is
   * decided by each provider, not here. The view messenger value comes from the default factory
   * that the delegate's constructor set.
   */
  @Override
  public StorageCartViewModel create() {
    StorageCartViewModel_Factory delegateFactory = this.delegateFactory;
    GetPricesUseCase getPricesUseCase = delegateFactory.getPricesUseCaseProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    ViewMessenger viewMessenger = delegateFactory.viewMessengerProvider.get();
    GetStorageFeatureUseCase getStorageFeatureUseCase = delegateFactory.getStorageFeatureUseCaseProvider.get();
    PostSubscriptionUseCase postSubscriptionUseCase = delegateFactory.postSubscriptionUseCaseProvider.get();
    GetCouponCodeUseCase getCouponCodeUseCase = delegateFactory.getCouponCodeUseCaseProvider.get();
    TestCouponCodeUseCase testCouponCodeUseCase = delegateFactory.testCouponCodeUseCaseProvider.get();
    return new StorageCartViewModel(getPricesUseCase, navigationStream, viewMessenger, getStorageFeatureUseCase, postSubscriptionUseCase, getCouponCodeUseCase, testCouponCodeUseCase);
  }
}
