/*
 * Creates a new DeliveryPreferenceMapper on every get call. InstanceHolder exposes a single shared
 * factory, built when that holder class is first used.
 */
package com.elrilor.resident.packages.data;

import dagger.internal.Factory;

public final class DeliveryPreferenceMapper_Factory implements Factory {
  @Override
  public final Object get() {
    return new DeliveryPreferenceMapper();
  }

  public static final class InstanceHolder {
    public static final DeliveryPreferenceMapper_Factory INSTANCE = new DeliveryPreferenceMapper_Factory();
  }
}
