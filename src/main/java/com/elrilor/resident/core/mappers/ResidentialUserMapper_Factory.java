/*
 * Dagger factory whose get builds a new ResidentialUserMapper on every call and needs no
 * dependencies.
 */
package com.elrilor.resident.core.mappers;

import dagger.internal.Factory;

public final class ResidentialUserMapper_Factory implements Factory {
  @Override
  public final Object get() {
    return new ResidentialUserMapper();
  }

  /**
   * One shared factory instance, possible because the factory holds no state.
   */
  public static final class InstanceHolder {
    public static final ResidentialUserMapper_Factory INSTANCE = new ResidentialUserMapper_Factory();
  }
}
