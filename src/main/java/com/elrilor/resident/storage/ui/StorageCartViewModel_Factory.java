/*
 * Holds one Provider per dependency of StorageCartViewModel, so that
 * StorageCartViewModel_Factory_Impl can read them when it creates a view model. The constructor
 * takes six providers from the caller. It fills the seventh, the view messenger provider, itself
 * from the shared DefaultViewMessenger_Factory instance, so callers cannot replace it. The fields
 * are public and final because the Impl class reads them directly. No dependency is built here;
 * values are produced only when a provider's get() is called.
 */
package com.elrilor.resident.storage.ui;

import com.elrilor.resident.core.ui.DefaultViewMessenger_Factory;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.ViewMessenger;
import com.elrilor.resident.storage.domain.GetCouponCodeUseCase;
import com.elrilor.resident.storage.domain.GetPricesUseCase;
import com.elrilor.resident.storage.domain.GetStorageFeatureUseCase;
import com.elrilor.resident.storage.domain.PostSubscriptionUseCase;
import com.elrilor.resident.storage.domain.TestCouponCodeUseCase;

import javax.inject.Provider;

public final class StorageCartViewModel_Factory {
  public final Provider<GetPricesUseCase> getPricesUseCaseProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  public final Provider<ViewMessenger> viewMessengerProvider;

  public final Provider<GetStorageFeatureUseCase> getStorageFeatureUseCaseProvider;

  public final Provider<PostSubscriptionUseCase> postSubscriptionUseCaseProvider;

  public final Provider<GetCouponCodeUseCase> getCouponCodeUseCaseProvider;

  public final Provider<TestCouponCodeUseCase> testCouponCodeUseCaseProvider;

  public StorageCartViewModel_Factory(Provider<GetPricesUseCase> getPricesUseCaseProvider,
      Provider<NavigationStream> navigationStreamProvider,
      Provider<GetStorageFeatureUseCase> getStorageFeatureUseCaseProvider,
      Provider<PostSubscriptionUseCase> postSubscriptionUseCaseProvider,
      Provider<GetCouponCodeUseCase> getCouponCodeUseCaseProvider,
      Provider<TestCouponCodeUseCase> testCouponCodeUseCaseProvider) {
    // The view messenger always comes from the shared default factory.
    DefaultViewMessenger_Factory defaultViewMessengerFactory = DefaultViewMessenger_Factory.InstanceHolder.INSTANCE;
    this.getPricesUseCaseProvider = getPricesUseCaseProvider;
    this.navigationStreamProvider = navigationStreamProvider;
    // The double cast through the raw Provider type only changes the static type under which the
    // shared default factory is stored. Java does not check it at runtime, so a mismatched element
    // type would show up only when a value from get() is used as a ViewMessenger.
    this.viewMessengerProvider = (Provider<ViewMessenger>) (Provider) defaultViewMessengerFactory;
    this.getStorageFeatureUseCaseProvider = getStorageFeatureUseCaseProvider;
    this.postSubscriptionUseCaseProvider = postSubscriptionUseCaseProvider;
    this.getCouponCodeUseCaseProvider = getCouponCodeUseCaseProvider;
    this.testCouponCodeUseCaseProvider = testCouponCodeUseCaseProvider;
  }
}
