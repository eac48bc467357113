/*
 * Holds the three providers a SettingsViewModel needs but builds nothing itself, since it has no
 * get() or create(). SettingsViewModel_Factory_Impl reads these public fields to construct the
 * view model.
 */
package com.elrilor.resident.settings.ui;

import androidx.core.app.NotificationManagerCompat;

import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.settings.domain.UpdateUserNotificationSettingsUseCase;

import javax.inject.Provider;

public final class SettingsViewModel_Factory {
  public final Provider<UserDataUseCase> userDataUseCaseProvider;

  public final Provider<NotificationManagerCompat> notificationManagerProvider;

  public final Provider<UpdateUserNotificationSettingsUseCase> updateUserNotificationSettingsUseCaseProvider;

  /**
   * Only stores the providers and resolves nothing here, so no dependency is created until the
   * Impl's create() calls get() on each one.
   */
  public SettingsViewModel_Factory(Provider<UserDataUseCase> userDataUseCaseProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<UpdateUserNotificationSettingsUseCase> updateUserNotificationSettingsUseCaseProvider) {
    this.userDataUseCaseProvider = userDataUseCaseProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.updateUserNotificationSettingsUseCaseProvider = updateUserNotificationSettingsUseCaseProvider;
  }
}
