/*
 * Builds SessionRepo from an unauthenticated API, an authenticated API and a SessionDao; the use
 * case factories in this package draw their SessionRepo from a provider that can be backed by this
 * factory.
 */
package com.elrilor.resident.auth.domain;

import com.elrilor.resident.auth.data.SessionDao;
import com.elrilor.resident.core.data.AuthenticatedApi;
import com.elrilor.resident.core.data.UnauthenticatedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRepo_Factory implements Factory<SessionRepo> {
  public final Provider<UnauthenticatedApi> apiProvider;

  public final Provider<AuthenticatedApi> authenticatedApiProvider;

  public final Provider<SessionDao> sessionDaoProvider;

  /**
   * Both API clients are kept as separate providers, so the repository gets one for calls that do
   * not need credentials and one for calls that do.
   */
  public SessionRepo_Factory(Provider<UnauthenticatedApi> apiProvider,
      Provider<AuthenticatedApi> authenticatedApiProvider, Provider<SessionDao> sessionDaoProvider) {
    this.apiProvider = apiProvider;
    this.authenticatedApiProvider = authenticatedApiProvider;
    this.sessionDaoProvider = sessionDaoProvider;
  }

  @Override
  public SessionRepo get() {
    // Constructs a new SessionRepo on every call; any sharing of a single instance has to come
    // from how this factory is bound, not from this method.
    return new SessionRepo(apiProvider.get(), authenticatedApiProvider.get(), sessionDaoProvider.get());
  }
}
