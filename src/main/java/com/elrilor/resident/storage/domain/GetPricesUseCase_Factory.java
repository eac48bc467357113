/*
 * Builds a GetPricesUseCase from the AuthenticatedApi client and a CoroutineDispatcher. Both are
 * taken from providers at get() time, not at construction.
 */
package com.elrilor.resident.storage.domain;

import com.elrilor.resident.core.data.AuthenticatedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetPricesUseCase_Factory implements Factory<GetPricesUseCase> {
  public final Provider<AuthenticatedApi> apiProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetPricesUseCase_Factory(Provider<AuthenticatedApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Pulls the API first and the dispatcher second, matching the use case constructor's parameter
   * order.
   */
  @Override
  public GetPricesUseCase get() {
    return new GetPricesUseCase(apiProvider.get(), dispatcherProvider.get());
  }
}
