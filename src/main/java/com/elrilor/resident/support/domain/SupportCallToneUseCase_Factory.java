/*
 * Supplies Dagger with SupportCallToneUseCase instances built from a SupportRepo alone; unlike the
 * other call use case factories here, it takes no dispatcher provider.
 */
package com.elrilor.resident.support.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportCallToneUseCase_Factory implements Factory<SupportCallToneUseCase> {
  public final Provider<SupportRepo> supportRepoProvider;

  public SupportCallToneUseCase_Factory(Provider<SupportRepo> supportRepoProvider) {
    this.supportRepoProvider = supportRepoProvider;
  }

  @Override
  public SupportCallToneUseCase get() {
    return new SupportCallToneUseCase(supportRepoProvider.get());
  }
}
