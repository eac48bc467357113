/*
 * Builds ScheduleOversizeFlagMapper, which takes no dependencies, so get just calls its
 * no-argument constructor.
 */
package com.elrilor.resident.scheduling.domain;

import dagger.internal.Factory;

public final class ScheduleOversizeFlagMapper_Factory implements Factory<ScheduleOversizeFlagMapper> {
  @Override
  public final ScheduleOversizeFlagMapper get() {
    return new ScheduleOversizeFlagMapper();
  }

  /**
   * Holds one shared factory instance so callers need not allocate their own; the instance is
   * created when the holder class is first loaded.
   */
  public static final class InstanceHolder {
    public static final ScheduleOversizeFlagMapper_Factory INSTANCE = new ScheduleOversizeFlagMapper_Factory();
  }
}
