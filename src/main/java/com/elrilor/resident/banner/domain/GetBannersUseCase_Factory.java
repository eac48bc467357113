/*
 * Supplies GetBannersUseCase objects built from two providers, a coroutine dispatcher and a
 * BannersRepo. Both providers are stored at construction and read only inside get().
 */
package com.elrilor.resident.banner.domain;

import com.elrilor.resident.banner.data.BannersRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetBannersUseCase_Factory implements Factory<GetBannersUseCase> {
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<BannersRepo> bannersRepoProvider;

  public GetBannersUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<BannersRepo> bannersRepoProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.bannersRepoProvider = bannersRepoProvider;
  }

  @Override
  public GetBannersUseCase get() {
    // The dispatcher comes first and the repo second, matching the constructor's parameter order.
    // Both providers are read on every call, so each use case gets fresh lookups rather than
    // values captured when the factory was built.
    return new GetBannersUseCase(dispatcherProvider.get(), bannersRepoProvider.get());
  }
}
