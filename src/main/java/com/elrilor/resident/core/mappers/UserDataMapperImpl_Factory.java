/*
 * Dagger factory that builds UserDataMapperImpl from a settings mapper and a residential user
 * mapper, each taken from a provider stored at construction.
 */
package com.elrilor.resident.core.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataMapperImpl_Factory implements Factory {
  public final Provider<UserSettingsMapper> userSettingsMapperProvider;

  public final Provider<ResidentialUserMapper> userResidentialUserMapperProvider;

  public UserDataMapperImpl_Factory(Provider<UserSettingsMapper> userSettingsMapperProvider,
      Provider<ResidentialUserMapper> userResidentialUserMapperProvider) {
    this.userSettingsMapperProvider = userSettingsMapperProvider;
    this.userResidentialUserMapperProvider = userResidentialUserMapperProvider;
  }

  @Override
  public final Object get() {
    // Both providers are queried on every call, so whether the mappers are shared between
    // instances depends only on how those providers are bound.
    return new UserDataMapperImpl(userSettingsMapperProvider.get(), userResidentialUserMapperProvider.get());
  }
}
