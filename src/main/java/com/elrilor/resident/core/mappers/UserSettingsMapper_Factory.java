/*
 * Dagger factory whose get builds a new UserSettingsMapper on every call and needs no
 * dependencies.
 */
package com.elrilor.resident.core.mappers;

import dagger.internal.Factory;

public final class UserSettingsMapper_Factory implements Factory {
  @Override
  public final Object get() {
    return new UserSettingsMapper();
  }

  /**
   * One shared factory instance, possible because the factory holds no state.
   */
  public static final class InstanceHolder {
    public static final UserSettingsMapper_Factory INSTANCE = new UserSettingsMapper_Factory();
  }
}
