/*
 * Builds GoogleReviewStateUseCase instances from four providers: the package groups use case, the
 * GoogleReviewRepo, the PlayStoreReviewStatusUseCase and a main coroutine dispatcher. Each get()
 * draws one value from each provider in that order and passes them straight to the constructor.
 */
package com.elrilor.resident.reviews.domain;

import com.elrilor.resident.packages.domain.GetPackageGroupsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GoogleReviewStateUseCase_Factory implements Factory {
  public final Provider<GetPackageGroupsUseCase> packagesUseCaseProvider;

  public final Provider<GoogleReviewRepo> googleReviewRepoProvider;

  public final Provider<PlayStoreReviewStatusUseCase> playStoreReviewStateUseCaseProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * The four parameters have distinct generic types, so a swapped argument fails to compile here.
   * The raw Provider constructors of the view model factories do not have this check.
   */
  public GoogleReviewStateUseCase_Factory(
      Provider<GetPackageGroupsUseCase> packagesUseCaseProvider,
      Provider<GoogleReviewRepo> googleReviewRepoProvider,
      Provider<PlayStoreReviewStatusUseCase> playStoreReviewStateUseCaseProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.packagesUseCaseProvider = packagesUseCaseProvider;
    this.googleReviewRepoProvider = googleReviewRepoProvider;
    this.playStoreReviewStateUseCaseProvider = playStoreReviewStateUseCaseProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public final Object get() {
    // The result is returned as Object because Factory is used raw, so the caller casts it.
    return new GoogleReviewStateUseCase(packagesUseCaseProvider.get(), googleReviewRepoProvider.get(), playStoreReviewStateUseCaseProvider.get(), mainDispatcherProvider.get());
  }
}
