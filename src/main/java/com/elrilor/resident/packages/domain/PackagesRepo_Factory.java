/*
 * Builds PackagesRepo from an API client, a DAO, a preferences manager, a delivery preference
 * mapper and an IO coroutine dispatcher. Four of these arrive as providers through the
 * constructor; the mapper provider is fixed to the shared DeliveryPreferenceMapper_Factory
 * instance. Every get call resolves all five anew and creates a new repo.
 */
package com.elrilor.resident.packages.domain;

import com.elrilor.resident.core.data.AuthenticatedApi;
import com.elrilor.resident.core.data.PrefManager;
import com.elrilor.resident.packages.data.DeliveryPreferenceMapper;
import com.elrilor.resident.packages.data.DeliveryPreferenceMapper_Factory;
import com.elrilor.resident.packages.data.PackagesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PackagesRepo_Factory implements Factory {
  public final Provider<AuthenticatedApi> apiProvider;

  public final Provider<PackagesDao> daoProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<DeliveryPreferenceMapper> deliveryPreferenceMapperProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PackagesRepo_Factory(Provider<AuthenticatedApi> apiProvider,
      Provider<PackagesDao> daoProvider, Provider<PrefManager> prefManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // The mapper has no dependencies, so the shared factory instance is used
    DeliveryPreferenceMapper_Factory mapperFactory = DeliveryPreferenceMapper_Factory.InstanceHolder.INSTANCE;
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.prefManagerProvider = prefManagerProvider;
    // Since that factory's get constructs a new mapper each time, every PackagesRepo built here
    // receives its own DeliveryPreferenceMapper.
    this.deliveryPreferenceMapperProvider = mapperFactory;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public final Object get() {
    return new PackagesRepo(apiProvider.get(), daoProvider.get(), prefManagerProvider.get(), deliveryPreferenceMapperProvider.get(), ioDispatcherProvider.get());
  }
}
