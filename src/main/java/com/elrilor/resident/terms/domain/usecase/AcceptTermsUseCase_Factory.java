/*
 * Supplies Dagger with AcceptTermsUseCase instances, each built from a TermsRepo and a
 * CoroutineDispatcher fetched from the providers passed to the constructor.
 */
package com.elrilor.resident.terms.domain.usecase;

import com.elrilor.resident.terms.domain.repository.TermsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AcceptTermsUseCase_Factory implements Factory {
  public final Provider<TermsRepo> termsRepoProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AcceptTermsUseCase_Factory(Provider<TermsRepo> termsRepoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.termsRepoProvider = termsRepoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public final Object get() {
    // The repo goes first and the dispatcher second, matching the use case's constructor; both
    // providers are queried again on every call.
    return new AcceptTermsUseCase(termsRepoProvider.get(), ioDispatcherProvider.get());
  }
}
