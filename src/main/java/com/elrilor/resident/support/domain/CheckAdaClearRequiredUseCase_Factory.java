/*
 * Builds a CheckAdaClearRequiredUseCase on each get call, from whatever the held SupportRepo
 * provider returns at that moment.
 */
package com.elrilor.resident.support.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAdaClearRequiredUseCase_Factory implements Factory<CheckAdaClearRequiredUseCase> {
  public final Provider<SupportRepo> supportRepoProvider;

  public CheckAdaClearRequiredUseCase_Factory(Provider<SupportRepo> supportRepoProvider) {
    this.supportRepoProvider = supportRepoProvider;
  }

  @Override
  public CheckAdaClearRequiredUseCase get() {
    return new CheckAdaClearRequiredUseCase(supportRepoProvider.get());
  }
}
