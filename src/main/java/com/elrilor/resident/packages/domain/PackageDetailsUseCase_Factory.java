/*
 * Builds PackageDetailsUseCase from four dependencies: the user data repository, the delivery
 * receipts repository, the packages repository and a coroutine dispatcher held as
 * mainDispatcherProvider. The constructor keeps all four providers as fields, and they are queried
 * only inside get. Each call therefore yields a new use case wired with whatever the providers
 * return at that point.
 */
package com.elrilor.resident.packages.domain;

import com.elrilor.resident.core.domain.UserDataRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PackageDetailsUseCase_Factory implements Factory {
  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<DeliveryReceiptsRepo> deliveryReceiptsRepoProvider;

  public final Provider<PackagesRepo> packagesRepoProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public PackageDetailsUseCase_Factory(Provider<UserDataRepo> userDataRepoProvider,
      Provider<DeliveryReceiptsRepo> deliveryReceiptsRepoProvider,
      Provider<PackagesRepo> packagesRepoProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.userDataRepoProvider = userDataRepoProvider;
    this.deliveryReceiptsRepoProvider = deliveryReceiptsRepoProvider;
    this.packagesRepoProvider = packagesRepoProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public final Object get() {
    return new PackageDetailsUseCase(userDataRepoProvider.get(), deliveryReceiptsRepoProvider.get(), packagesRepoProvider.get(), mainDispatcherProvider.get());
  }
}
