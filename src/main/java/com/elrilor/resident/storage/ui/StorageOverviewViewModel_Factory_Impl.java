/*
 * Implements StorageOverviewViewModel.Factory on top of a StorageOverviewViewModel_Factory. Each
 * create() call reads the four providers from the delegate and passes their values to a new
 * StorageOverviewViewModel.
 */
package com.elrilor.resident.storage.ui;

import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.ViewMessenger;
import com.elrilor.resident.storage.domain.GetSubscriptionsUseCase;

public final class StorageOverviewViewModel_Factory_Impl implements StorageOverviewViewModel.Factory {
  public final StorageOverviewViewModel_Factory delegateFactory;

  public StorageOverviewViewModel_Factory_Impl(StorageOverviewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Nothing is cached: every call returns a new view model. It calls get() on each provider again,
   * in the order the constructor takes its arguments.
   */
  @Override
  public StorageOverviewViewModel create() {
    StorageOverviewViewModel_Factory delegateFactory = this.delegateFactory;
    GetSubscriptionsUseCase getSubscriptionsUseCase = delegateFactory.getSubscriptionsUseCaseProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    ViewMessenger viewMessenger = delegateFactory.viewMessengerProvider.get();
    UserDataUseCase getUserDataUseCase = delegateFactory.getUserDataUseCaseProvider.get();
    return new StorageOverviewViewModel(getSubscriptionsUseCase, navigationStream, viewMessenger, getUserDataUseCase);
  }
}
