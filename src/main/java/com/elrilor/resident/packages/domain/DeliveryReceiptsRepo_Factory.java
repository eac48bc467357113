/*
 * Builds a DeliveryReceiptsRepo around an AuthenticatedApi, asking the provider for the API on
 * every get call. get returns Object because Factory is used without a type argument.
 */
package com.elrilor.resident.packages.domain;

import com.elrilor.resident.core.data.AuthenticatedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryReceiptsRepo_Factory implements Factory {
  public final Provider<AuthenticatedApi> apiProvider;

  public DeliveryReceiptsRepo_Factory(Provider<AuthenticatedApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public final Object get() {
    return new DeliveryReceiptsRepo(apiProvider.get());
  }
}
