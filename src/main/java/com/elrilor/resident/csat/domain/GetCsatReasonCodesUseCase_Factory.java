/*
 * Dagger factory producing a GetCsatReasonCodesUseCase that wraps the CsatRepo from its held
 * provider.
 */
package com.elrilor.resident.csat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCsatReasonCodesUseCase_Factory implements Factory {
  public final Provider<CsatRepo> csatRepoProvider;

  public GetCsatReasonCodesUseCase_Factory(Provider<CsatRepo> csatRepoProvider) {
    this.csatRepoProvider = csatRepoProvider;
  }

  @Override
  public final Object get() {
    // A new use case is built on each call; whether the repository is shared depends on the
    // provider.
    return new GetCsatReasonCodesUseCase(csatRepoProvider.get());
  }
}
