/*
 * Supplies GetAutoSchedulingOptionsUseCase objects to Dagger, combining an authenticated API
 * client, a Moshi instance and a coroutine dispatcher. The three providers are stored as given and
 * read only in get().
 */
package com.elrilor.resident.autoscheduling.domain;

import com.elrilor.resident.core.data.AuthenticatedApi;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAutoSchedulingOptionsUseCase_Factory implements Factory<GetAutoSchedulingOptionsUseCase> {
  public final Provider<AuthenticatedApi> apiProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetAutoSchedulingOptionsUseCase_Factory(Provider<AuthenticatedApi> apiProvider,
      Provider<Moshi> moshiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.moshiProvider = moshiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAutoSchedulingOptionsUseCase get() {
    // Each call resolves all three providers and builds a new use case; argument order is API,
    // Moshi, dispatcher.
    return new GetAutoSchedulingOptionsUseCase(apiProvider.get(), moshiProvider.get(), dispatcherProvider.get());
  }
}
