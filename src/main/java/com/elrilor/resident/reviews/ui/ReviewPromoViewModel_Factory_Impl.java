/*
 * Adapts the stored providers to the ReviewPromoViewModel.Factory interface, building a new view
 * model on every create call.
 */
package com.elrilor.resident.reviews.ui;

public final class ReviewPromoViewModel_Factory_Impl implements ReviewPromoViewModel.Factory {
  public final ReviewPromoViewModel_Factory delegateFactory;

  public ReviewPromoViewModel_Factory_Impl(ReviewPromoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ReviewPromoViewModel create() {
    // Every call asks each provider again, and the arguments must follow the order of the view
    // model's constructor.
    return new ReviewPromoViewModel(delegateFactory.linkNavigatorProvider.get(), delegateFactory.reviewStateProvider.get(), delegateFactory.reviewInteractionProvider.get());
  }
}
