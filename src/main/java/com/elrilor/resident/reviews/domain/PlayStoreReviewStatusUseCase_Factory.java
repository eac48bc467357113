/*
 * Builds PlayStoreReviewStatusUseCase instances from the package groups use case, a
 * PlayStoreReviewRepo and a main coroutine dispatcher. Every get() call pulls one value from each
 * provider and returns a new use case. Whether values are shared across calls depends on the
 * providers.
 */
package com.elrilor.resident.reviews.domain;

import com.elrilor.resident.packages.domain.GetPackageGroupsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PlayStoreReviewStatusUseCase_Factory implements Factory {
  public final Provider<GetPackageGroupsUseCase> packagesUseCaseProvider;

  public final Provider<PlayStoreReviewRepo> playStoreReviewRepoProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * With one dispatcher and three distinct parameter types, the compiler rejects any reordering of
   * these arguments.
   */
  public PlayStoreReviewStatusUseCase_Factory(
      Provider<GetPackageGroupsUseCase> packagesUseCaseProvider,
      Provider<PlayStoreReviewRepo> playStoreReviewRepoProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.packagesUseCaseProvider = packagesUseCaseProvider;
    this.playStoreReviewRepoProvider = playStoreReviewRepoProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public final Object get() {
    // The values are passed in field order, and the raw Factory returns the result as Object.
    return new PlayStoreReviewStatusUseCase(packagesUseCaseProvider.get(), playStoreReviewRepoProvider.get(), mainDispatcherProvider.get());
  }
}
