/*
 * Provides an OkHttpClient built from a default OkHttpClient.Builder with no settings changed, and
 * every get() call builds a separate client.
 */
package com.elrilor.resident.core.di;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class BaseNetworkModule_ProvideS3ClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return new OkHttpClient.Builder().build();
  }

  /**
   * The nested holder class is initialized on first access, which creates the one shared factory.
   */
  public static final class InstanceHolder {
    public static final BaseNetworkModule_ProvideS3ClientFactory INSTANCE = new BaseNetworkModule_ProvideS3ClientFactory();
  }
}
