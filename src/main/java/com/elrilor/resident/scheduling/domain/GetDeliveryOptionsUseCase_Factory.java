/*
 * Supplies GetDeliveryOptionsUseCase to Dagger from the packages repository and the dispatcher
 * held in mainDispatcherProvider, resolving both on each get call.
 */
package com.elrilor.resident.scheduling.domain;

import com.elrilor.resident.packages.domain.PackagesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetDeliveryOptionsUseCase_Factory implements Factory<GetDeliveryOptionsUseCase> {
  public final Provider<PackagesRepo> repoProvider;

  /**
   * The binding that feeds this constructor decides which CoroutineDispatcher arrives here, not
   * this class.
   */
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public GetDeliveryOptionsUseCase_Factory(Provider<PackagesRepo> repoProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.repoProvider = repoProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public final GetDeliveryOptionsUseCase get() {
    return new GetDeliveryOptionsUseCase(repoProvider.get(), mainDispatcherProvider.get());
  }
}
