/*
 * Keeps the providers that StorageOverviewViewModel_Factory_Impl reads to build a
 * StorageOverviewViewModel: subscriptions, navigation, user data and a view messenger. The caller
 * supplies three of them. The view messenger provider is always taken from the shared
 * DefaultViewMessenger_Factory instance, so callers cannot substitute it.
 */
package com.elrilor.resident.storage.ui;

import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.core.ui.DefaultViewMessenger_Factory;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.ViewMessenger;
import com.elrilor.resident.storage.domain.GetSubscriptionsUseCase;

import javax.inject.Provider;

public final class StorageOverviewViewModel_Factory {
  public final Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  public final Provider<ViewMessenger> viewMessengerProvider;

  public final Provider<UserDataUseCase> getUserDataUseCaseProvider;

  public StorageOverviewViewModel_Factory(
      Provider<GetSubscriptionsUseCase> getSubscriptionsUseCaseProvider,
      Provider<NavigationStream> navigationStreamProvider,
      Provider<UserDataUseCase> getUserDataUseCaseProvider) {
    // The view messenger always comes from the shared default factory.
    DefaultViewMessenger_Factory defaultViewMessengerFactory = DefaultViewMessenger_Factory.InstanceHolder.INSTANCE;
    this.getSubscriptionsUseCaseProvider = getSubscriptionsUseCaseProvider;
    this.navigationStreamProvider = navigationStreamProvider;
    // This unchecked raw-type cast only relabels the shared default factory as a Provider of
    // ViewMessenger; nothing is converted or checked here.
    this.viewMessengerProvider = (Provider<ViewMessenger>) (Provider) defaultViewMessengerFactory;
    this.getUserDataUseCaseProvider = getUserDataUseCaseProvider;
  }
}
