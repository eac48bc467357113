/*
 * Creates an UpdateUserNotificationSettingsUseCase on demand through Dagger's Factory contract. It
 * holds one provider for each constructor argument and resolves both only when get() is called.
 */
package com.elrilor.resident.settings.domain;

import com.elrilor.resident.core.domain.UserDataRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateUserNotificationSettingsUseCase_Factory implements Factory<UpdateUserNotificationSettingsUseCase> {
  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public UpdateUserNotificationSettingsUseCase_Factory(Provider<UserDataRepo> userDataRepoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userDataRepoProvider = userDataRepoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call asks both providers afresh, the repository first and then the dispatcher. Whether
   * instances are shared across calls depends on those providers.
   */
  @Override
  public UpdateUserNotificationSettingsUseCase get() {
    return new UpdateUserNotificationSettingsUseCase(userDataRepoProvider.get(), dispatcherProvider.get());
  }
}
