/*
 * Supplies BannersMapperImpl objects: the TimeUtils provider is kept from construction and read
 * only when get() runs, so each mapper receives whatever TimeUtils the provider yields at that
 * moment.
 */
package com.elrilor.resident.banner.data.mapper;

import com.elrilor.resident.core.utils.time.TimeUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BannersMapperImpl_Factory implements Factory<BannersMapperImpl> {
  public final Provider<TimeUtils> timeUtilsProvider;

  public BannersMapperImpl_Factory(Provider<TimeUtils> timeUtilsProvider) {
    this.timeUtilsProvider = timeUtilsProvider;
  }

  @Override
  public BannersMapperImpl get() {
    // A new mapper is created on every call, so callers needing one shared mapper rely on scoping
    // above this factory.
    return new BannersMapperImpl(timeUtilsProvider.get());
  }
}
