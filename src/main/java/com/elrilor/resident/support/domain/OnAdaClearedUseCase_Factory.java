/*
 * Builds an OnAdaClearedUseCase on each get call, from whatever the held SupportRepo provider
 * returns at that moment.
 */
package com.elrilor.resident.support.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnAdaClearedUseCase_Factory implements Factory<OnAdaClearedUseCase> {
  public final Provider<SupportRepo> supportRepoProvider;

  public OnAdaClearedUseCase_Factory(Provider<SupportRepo> supportRepoProvider) {
    this.supportRepoProvider = supportRepoProvider;
  }

  @Override
  public OnAdaClearedUseCase get() {
    return new OnAdaClearedUseCase(supportRepoProvider.get());
  }
}
