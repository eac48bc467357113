/*
 * Dagger factory whose get builds a new QRCodeGenerator on every call and needs no dependencies.
 */
package com.elrilor.resident.core.ui;

import dagger.internal.Factory;

public final class QRCodeGenerator_Factory implements Factory {
  @Override
  public final Object get() {
    return new QRCodeGenerator();
  }

  /**
   * One shared factory instance, possible because it holds no state.
   */
  public static final class InstanceHolder {
    public static final QRCodeGenerator_Factory INSTANCE = new QRCodeGenerator_Factory();
  }
}
