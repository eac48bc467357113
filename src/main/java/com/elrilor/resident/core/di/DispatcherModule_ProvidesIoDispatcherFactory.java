/*
 * Supplies the IO coroutine dispatcher from kotlinx.coroutines; get() passes its stored
 * DispatcherModule to the static providesIoDispatcher, which callers can also use without creating
 * a factory object.
 */
package com.elrilor.resident.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  public final DispatcherModule module;

  public DispatcherModule_ProvidesIoDispatcherFactory(DispatcherModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher(module);
  }

  public static CoroutineDispatcher providesIoDispatcher(DispatcherModule instance) {
    // Reads Dispatchers.getIO(); if that is null, requireNonNull throws NullPointerException with
    // the given message instead of returning null.
    return Objects.requireNonNull(Dispatchers.getIO(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
