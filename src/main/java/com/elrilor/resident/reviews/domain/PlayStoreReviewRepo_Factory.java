/*
 * Builds a PlayStoreReviewRepo from a PrefManager and an install time that is supplied as a boxed
 * Long.
 */
package com.elrilor.resident.reviews.domain;

import com.elrilor.resident.core.data.PrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayStoreReviewRepo_Factory implements Factory {
  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<Long> installTimeProvider;

  public PlayStoreReviewRepo_Factory(Provider<PrefManager> prefManagerProvider,
      Provider<Long> installTimeProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.installTimeProvider = installTimeProvider;
  }

  @Override
  public final Object get() {
    // longValue() unboxes the provided Long. A provider returning null throws NullPointerException
    // here, before the repo constructor is reached.
    return new PlayStoreReviewRepo(prefManagerProvider.get(), installTimeProvider.get().longValue());
  }
}
