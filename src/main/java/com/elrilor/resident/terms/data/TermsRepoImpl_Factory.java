/*
 * Builds a TermsRepoImpl for Dagger on each get call from a UserDataRepo and an AuthenticatedApi,
 * both taken from the providers stored at construction.
 */
package com.elrilor.resident.terms.data;

import com.elrilor.resident.core.data.AuthenticatedApi;
import com.elrilor.resident.core.domain.UserDataRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsRepoImpl_Factory implements Factory {
  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<AuthenticatedApi> apiProvider;

  public TermsRepoImpl_Factory(Provider<UserDataRepo> userDataRepoProvider,
      Provider<AuthenticatedApi> apiProvider) {
    this.userDataRepoProvider = userDataRepoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public final Object get() {
    // The providers are read here rather than in the constructor, so each get uses whatever
    // instances the bindings hand out at that moment.
    return new TermsRepoImpl(userDataRepoProvider.get(), apiProvider.get());
  }
}
