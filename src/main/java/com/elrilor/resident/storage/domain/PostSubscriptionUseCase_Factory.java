/*
 * Creates a PostSubscriptionUseCase that combines the AuthenticatedApi client, the UserDataRepo,
 * an Android Context and a CoroutineDispatcher. All four are held as providers and fetched only
 * inside get(). Each call therefore makes a new use case with whatever instances those providers
 * hand back.
 */
package com.elrilor.resident.storage.domain;

import android.content.Context;

import com.elrilor.resident.core.data.AuthenticatedApi;
import com.elrilor.resident.core.domain.UserDataRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostSubscriptionUseCase_Factory implements Factory<PostSubscriptionUseCase> {
  public final Provider<AuthenticatedApi> apiProvider;

  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<Context> contextProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public PostSubscriptionUseCase_Factory(Provider<AuthenticatedApi> apiProvider,
      Provider<UserDataRepo> userDataRepoProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.userDataRepoProvider = userDataRepoProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The Context comes third, between the repository and the dispatcher, matching the constructor.
   */
  @Override
  public PostSubscriptionUseCase get() {
    return new PostSubscriptionUseCase(apiProvider.get(), userDataRepoProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }
}
