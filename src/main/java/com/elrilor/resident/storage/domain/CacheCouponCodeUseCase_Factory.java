/*
 * Supplies a new CacheCouponCodeUseCase on each get() call. It is built from a single StorageRepo
 * provider that is stored at construction and queried only inside get().
 */
package com.elrilor.resident.storage.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheCouponCodeUseCase_Factory implements Factory<CacheCouponCodeUseCase> {
  public final Provider<StorageRepo> storageRepoProvider;

  public CacheCouponCodeUseCase_Factory(Provider<StorageRepo> storageRepoProvider) {
    this.storageRepoProvider = storageRepoProvider;
  }

  @Override
  public CacheCouponCodeUseCase get() {
    return new CacheCouponCodeUseCase(storageRepoProvider.get());
  }
}
