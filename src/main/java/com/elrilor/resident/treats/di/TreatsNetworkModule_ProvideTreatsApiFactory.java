/*
 * Supplies a TreatsApi by asking the provided Retrofit instance to create an implementation of the
 * interface. A new Retrofit instance is requested on each get call.
 */
package com.elrilor.resident.treats.di;

import com.elrilor.resident.treats.data.TreatsApi;
import dagger.internal.Factory;
import java.util.Objects;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class TreatsNetworkModule_ProvideTreatsApiFactory implements Factory<TreatsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public TreatsNetworkModule_ProvideTreatsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TreatsApi get() {
    Retrofit retrofit = retrofitProvider.get();
    TreatsApi api = retrofit.create(TreatsApi.class);
    // The create result is checked here, so a null result fails at this point with this message.
    return Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
  }
}
