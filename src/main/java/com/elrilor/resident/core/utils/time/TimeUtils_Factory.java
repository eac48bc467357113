/*
 * Dagger factory whose get builds a new TimeUtils on every call.
 */
package com.elrilor.resident.core.utils.time;

import dagger.internal.Factory;

public final class TimeUtils_Factory implements Factory {
  @Override
  public final Object get() {
    return new TimeUtils();
  }

  /**
   * One shared factory instance, since it holds no state.
   */
  public static final class InstanceHolder {
    public static final TimeUtils_Factory INSTANCE = new TimeUtils_Factory();
  }
}
