/*
 * Supplies AuthProviderInterceptor objects. get() takes an AuthenticateApiRequestUseCase from the
 * stored provider and hands it to the interceptor's constructor.
 */
package com.elrilor.resident.core.data;

import com.elrilor.resident.auth.domain.AuthenticateApiRequestUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthProviderInterceptor_Factory implements Factory<AuthProviderInterceptor> {
  public final Provider<AuthenticateApiRequestUseCase> authenticateApiRequestUseCaseProvider;

  public AuthProviderInterceptor_Factory(
      Provider<AuthenticateApiRequestUseCase> authenticateApiRequestUseCaseProvider) {
    this.authenticateApiRequestUseCaseProvider = authenticateApiRequestUseCaseProvider;
  }

  @Override
  public AuthProviderInterceptor get() {
    // The use case is resolved at call time, so each new interceptor holds whatever instance the
    // provider returns then.
    return new AuthProviderInterceptor(authenticateApiRequestUseCaseProvider.get());
  }
}
