/*
 * Assembles UpdateUserProfileImageUseCase from five providers: the authenticated API, the S3 API,
 * an Android ContentResolver, UserDataRepo and a CoroutineDispatcher. The constructor only stores
 * the providers, and each get() call resolves all five and builds a new use case.
 */
package com.elrilor.resident.core.domain;

import android.content.ContentResolver;

import com.elrilor.resident.core.data.AuthenticatedApi;
import com.elrilor.resident.core.data.S3Api;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateUserProfileImageUseCase_Factory implements Factory<UpdateUserProfileImageUseCase> {
  public final Provider<AuthenticatedApi> apiProvider;

  public final Provider<S3Api> s3ApiProvider;

  /**
   * The ContentResolver comes from Android and is passed straight to the use case.
   */
  public final Provider<ContentResolver> contentResolverProvider;

  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public UpdateUserProfileImageUseCase_Factory(Provider<AuthenticatedApi> apiProvider,
      Provider<S3Api> s3ApiProvider, Provider<ContentResolver> contentResolverProvider,
      Provider<UserDataRepo> userDataRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.s3ApiProvider = s3ApiProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.userDataRepoProvider = userDataRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateUserProfileImageUseCase get() {
    // Providers are called left to right in the constructor's parameter order, so any change to
    // that constructor's signature must be mirrored here and in this factory's constructor.
    return new UpdateUserProfileImageUseCase(apiProvider.get(), s3ApiProvider.get(), contentResolverProvider.get(), userDataRepoProvider.get(), dispatcherProvider.get());
  }
}
