/*
 * Adapts the provider holder to the SettingsViewModel.Factory interface, so callers get a view
 * model from create() instead of reaching into the providers directly.
 */
package com.elrilor.resident.settings.ui;

public final class SettingsViewModel_Factory_Impl implements SettingsViewModel.Factory {
  public final SettingsViewModel_Factory delegateFactory;

  public SettingsViewModel_Factory_Impl(SettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Builds a new view model on each call from three fresh provider lookups.
   */
  @Override
  public SettingsViewModel create() {
    return new SettingsViewModel(delegateFactory.userDataUseCaseProvider.get(),
        delegateFactory.notificationManagerProvider.get(),
        delegateFactory.updateUserNotificationSettingsUseCaseProvider.get());
  }
}
