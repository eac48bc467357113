/*
 * Dagger factory that assembles SubmitCsatUseCase from three providers: the CSAT repository, a
 * GoogleReviewRepo and a CoroutineDispatcher. The resulting use case is wired to both repositories
 * at once.
 */
package com.elrilor.resident.csat.domain;

import com.elrilor.resident.reviews.domain.GoogleReviewRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitCsatUseCase_Factory implements Factory {
  public final Provider<CsatRepo> csatRepoProvider;

  public final Provider<GoogleReviewRepo> googleReviewRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public SubmitCsatUseCase_Factory(Provider<CsatRepo> csatRepoProvider,
      Provider<GoogleReviewRepo> googleReviewRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.csatRepoProvider = csatRepoProvider;
    this.googleReviewRepoProvider = googleReviewRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final Object get() {
    // The providers are read in field order on every call, and a new use case is returned each
    // time with no caching here.
    return new SubmitCsatUseCase(csatRepoProvider.get(), googleReviewRepoProvider.get(), dispatcherProvider.get());
  }
}
