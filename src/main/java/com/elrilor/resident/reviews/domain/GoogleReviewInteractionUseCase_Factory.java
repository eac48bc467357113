/*
 * Builds a GoogleReviewInteractionUseCase around the GoogleReviewRepo taken from its one provider,
 * drawing a new value from that provider on every get() call.
 */
package com.elrilor.resident.reviews.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleReviewInteractionUseCase_Factory implements Factory {
  public final Provider<GoogleReviewRepo> repoProvider;

  public GoogleReviewInteractionUseCase_Factory(Provider<GoogleReviewRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public final Object get() {
    return new GoogleReviewInteractionUseCase(repoProvider.get());
  }
}
