/*
 * Builds a GoogleReviewRepo from a PrefManager, reading the PrefManager provider again on every
 * get() call and returning a new repo each time.
 */
package com.elrilor.resident.reviews.domain;

import com.elrilor.resident.core.data.PrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleReviewRepo_Factory implements Factory {
  public final Provider<PrefManager> prefManagerProvider;

  public GoogleReviewRepo_Factory(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public final Object get() {
    return new GoogleReviewRepo(prefManagerProvider.get());
  }
}
