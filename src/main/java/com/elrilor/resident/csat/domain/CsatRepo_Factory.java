/*
 * Dagger factory that creates a CsatRepo backed by the AuthenticatedApi its provider returns.
 */
package com.elrilor.resident.csat.domain;

import com.elrilor.resident.core.data.AuthenticatedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CsatRepo_Factory implements Factory {
  public final Provider<AuthenticatedApi> apiProvider;

  public CsatRepo_Factory(Provider<AuthenticatedApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public final Object get() {
    // The API is fetched from the provider on each call, and each call builds a new repository.
    return new CsatRepo(apiProvider.get());
  }
}
