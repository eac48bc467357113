/*
 * Builds a GetSubscriptionsUseCase from the AuthenticatedApi client and a CoroutineDispatcher.
 * Each dependency is looked up from its provider only when get() is called.
 */
package com.elrilor.resident.storage.domain;

import com.elrilor.resident.core.data.AuthenticatedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSubscriptionsUseCase_Factory implements Factory<GetSubscriptionsUseCase> {
  public final Provider<AuthenticatedApi> apiProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetSubscriptionsUseCase_Factory(Provider<AuthenticatedApi> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The provider calls follow the constructor's order: API, then dispatcher.
   */
  @Override
  public GetSubscriptionsUseCase get() {
    return new GetSubscriptionsUseCase(apiProvider.get(), dispatcherProvider.get());
  }
}
