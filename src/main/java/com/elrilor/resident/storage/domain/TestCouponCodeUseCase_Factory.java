/*
 * Creates a TestCouponCodeUseCase from a StorageRepo and a CoroutineDispatcher. It keeps their
 * providers and resolves them only when get() runs.
 */
package com.elrilor.resident.storage.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TestCouponCodeUseCase_Factory implements Factory<TestCouponCodeUseCase> {
  public final Provider<StorageRepo> repoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public TestCouponCodeUseCase_Factory(Provider<StorageRepo> repoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repoProvider = repoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Returns a new use case on each call, passing the repository and then the dispatcher.
   */
  @Override
  public TestCouponCodeUseCase get() {
    return new TestCouponCodeUseCase(repoProvider.get(), dispatcherProvider.get());
  }
}
