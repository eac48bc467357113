/*
 * Supplies Dagger with GetTermsUseCase instances, built from the same pair of dependencies as the
 * accept-terms factory: a TermsRepo and a CoroutineDispatcher.
 */
package com.elrilor.resident.terms.domain.usecase;

import com.elrilor.resident.terms.domain.repository.TermsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTermsUseCase_Factory implements Factory {
  public final Provider<TermsRepo> termsRepoProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetTermsUseCase_Factory(Provider<TermsRepo> termsRepoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.termsRepoProvider = termsRepoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached here, so whether two use cases share a repo or dispatcher depends only on
    // how those bindings are scoped.
    return new GetTermsUseCase(termsRepoProvider.get(), ioDispatcherProvider.get());
  }
}
