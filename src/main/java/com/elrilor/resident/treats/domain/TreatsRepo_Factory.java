/*
 * Supplies Dagger with TreatsRepo instances built from a PrefManager, a TreatsApi, a TreatsMapper
 * and a FeatureFlagRepo. Only three of these arrive as constructor arguments; the fourth provider
 * is set inside the constructor, so callers cannot substitute the mapper through this factory.
 */
package com.elrilor.resident.treats.domain;

import com.elrilor.resident.core.data.PrefManager;
import com.elrilor.resident.featureflags.domain.FeatureFlagRepo;
import com.elrilor.resident.treats.data.TreatsApi;
import com.elrilor.resident.treats.data.mapper.TreatsMapper;
import com.elrilor.resident.treats.data.mapper.TreatsMapperImpl_Factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreatsRepo_Factory implements Factory {
  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<TreatsApi> treatsApiProvider;

  public final Provider<TreatsMapper> treatsMapperProvider;

  public final Provider<FeatureFlagRepo> featureFlagRepoProvider;

  public TreatsRepo_Factory(Provider<PrefManager> prefManagerProvider,
      Provider<TreatsApi> treatsApiProvider, Provider<FeatureFlagRepo> featureFlagRepoProvider) {
    // The mapper is always the shared TreatsMapperImpl factory.
    TreatsMapperImpl_Factory mapperFactory = TreatsMapperImpl_Factory.InstanceHolder.INSTANCE;
    this.prefManagerProvider = prefManagerProvider;
    this.treatsApiProvider = treatsApiProvider;
    // The double cast is unchecked, so a wrong type would surface only as a ClassCastException
    // when get passes the mapper to TreatsRepo.
    this.treatsMapperProvider = (Provider<TreatsMapper>) (Provider) mapperFactory;
    this.featureFlagRepoProvider = featureFlagRepoProvider;
  }

  @Override
  public final Object get() {
    // The shared mapper factory builds a new TreatsMapperImpl on every call, so each repo gets its
    // own mapper.
    return new TreatsRepo(prefManagerProvider.get(), treatsApiProvider.get(), treatsMapperProvider.get(), featureFlagRepoProvider.get());
  }
}
