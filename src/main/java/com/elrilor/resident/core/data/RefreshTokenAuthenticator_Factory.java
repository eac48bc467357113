/*
 * Supplies RefreshTokenAuthenticator objects. get() pulls a RefreshNetworkAuthenticationUseCase
 * from the stored provider and passes it to the authenticator's constructor.
 */
package com.elrilor.resident.core.data;

import com.elrilor.resident.auth.domain.RefreshNetworkAuthenticationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RefreshTokenAuthenticator_Factory implements Factory<RefreshTokenAuthenticator> {
  public final Provider<RefreshNetworkAuthenticationUseCase> refreshNetworkAuthenticationUseCaseProvider;

  public RefreshTokenAuthenticator_Factory(
      Provider<RefreshNetworkAuthenticationUseCase> refreshNetworkAuthenticationUseCaseProvider) {
    this.refreshNetworkAuthenticationUseCaseProvider = refreshNetworkAuthenticationUseCaseProvider;
  }

  @Override
  public RefreshTokenAuthenticator get() {
    // The provider is read on every call rather than once, so a new authenticator receives the
    // instance the provider yields at that moment.
    return new RefreshTokenAuthenticator(refreshNetworkAuthenticationUseCaseProvider.get());
  }
}
