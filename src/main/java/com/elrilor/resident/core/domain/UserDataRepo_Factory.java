/*
 * Wires UserDataRepo to six collaborators: the authenticated and unauthenticated APIs,
 * UserDataDao, PrefManager, FeatureFlagRepo and UserDataMapper. The factory only stores providers
 * when it is constructed. Nothing is resolved until get(), which pulls one value from each
 * provider in order and builds a new repository. The use case factories in this package take a
 * Provider<UserDataRepo>, so how often a repository is created depends on how that provider is
 * scoped, not on this class.
 */
package com.elrilor.resident.core.domain;

import com.elrilor.resident.core.data.AuthenticatedApi;
import com.elrilor.resident.core.data.PrefManager;
import com.elrilor.resident.core.data.UnauthenticatedApi;
import com.elrilor.resident.core.data.UserDataDao;
import com.elrilor.resident.core.mappers.UserDataMapper;
import com.elrilor.resident.featureflags.domain.FeatureFlagRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataRepo_Factory implements Factory<UserDataRepo> {
  public final Provider<AuthenticatedApi> authenticatedApiProvider;

  public final Provider<UnauthenticatedApi> unauthenticatedApiProvider;

  public final Provider<UserDataDao> userDataDaoProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<FeatureFlagRepo> featureFlagRepoProvider;

  public final Provider<UserDataMapper> userDataMapperProvider;

  public UserDataRepo_Factory(Provider<AuthenticatedApi> authenticatedApiProvider,
      Provider<UnauthenticatedApi> unauthenticatedApiProvider,
      Provider<UserDataDao> userDataDaoProvider, Provider<PrefManager> prefManagerProvider,
      Provider<FeatureFlagRepo> featureFlagRepoProvider,
      Provider<UserDataMapper> userDataMapperProvider) {
    this.authenticatedApiProvider = authenticatedApiProvider;
    this.unauthenticatedApiProvider = unauthenticatedApiProvider;
    this.userDataDaoProvider = userDataDaoProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.featureFlagRepoProvider = featureFlagRepoProvider;
    this.userDataMapperProvider = userDataMapperProvider;
  }

  @Override
  public UserDataRepo get() {
    // Arguments follow the UserDataRepo constructor exactly and are evaluated left to right;
    // because the six provider types all differ, a misordered argument fails to compile rather
    // than silently wiring the wrong dependency.
    return new UserDataRepo(authenticatedApiProvider.get(), unauthenticatedApiProvider.get(), userDataDaoProvider.get(), prefManagerProvider.get(), featureFlagRepoProvider.get(), userDataMapperProvider.get());
  }
}
