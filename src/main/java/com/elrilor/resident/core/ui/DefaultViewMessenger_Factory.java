/*
 * Dagger factory whose get builds a new DefaultViewMessenger on every call and needs no
 * dependencies.
 */
package com.elrilor.resident.core.ui;

import dagger.internal.Factory;

public final class DefaultViewMessenger_Factory implements Factory {
  @Override
  public final Object get() {
    return new DefaultViewMessenger();
  }

  /**
   * One shared factory instance, possible because the factory holds no state.
   */
  public static final class InstanceHolder {
    public static final DefaultViewMessenger_Factory INSTANCE = new DefaultViewMessenger_Factory();
  }
}
