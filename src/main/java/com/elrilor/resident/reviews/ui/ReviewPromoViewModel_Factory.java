/*
 * Holds the three providers that ReviewPromoViewModel_Factory_Impl reads when it builds a
 * ReviewPromoViewModel; this class builds nothing itself and only stores what its constructor
 * receives.
 */
package com.elrilor.resident.reviews.ui;

import com.elrilor.resident.core.utils.ExternalLinkNavigator;
import com.elrilor.resident.reviews.domain.GoogleReviewInteractionUseCase;
import com.elrilor.resident.reviews.domain.GoogleReviewStateUseCase;

import javax.inject.Provider;

public final class ReviewPromoViewModel_Factory {
  public final Provider<ExternalLinkNavigator> linkNavigatorProvider;

  public final Provider<GoogleReviewStateUseCase> reviewStateProvider;

  public final Provider<GoogleReviewInteractionUseCase> reviewInteractionProvider;

  /**
   * Providers are stored without being called, so no dependency is resolved until create runs; the
   * fields are public because the Impl reads them directly.
   */
  public ReviewPromoViewModel_Factory(Provider<ExternalLinkNavigator> linkNavigatorProvider,
      Provider<GoogleReviewStateUseCase> reviewStateProvider,
      Provider<GoogleReviewInteractionUseCase> reviewInteractionProvider) {
    this.linkNavigatorProvider = linkNavigatorProvider;
    this.reviewStateProvider = reviewStateProvider;
    this.reviewInteractionProvider = reviewInteractionProvider;
  }
}
