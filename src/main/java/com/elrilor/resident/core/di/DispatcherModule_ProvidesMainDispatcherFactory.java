/*
 * Supplies the Main coroutine dispatcher from kotlinx.coroutines; get() forwards its stored
 * DispatcherModule to the static providesMainDispatcher, which callers can also invoke directly
 * without a factory object.
 */
package com.elrilor.resident.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  public final DispatcherModule module;

  public DispatcherModule_ProvidesMainDispatcherFactory(DispatcherModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher(module);
  }

  public static CoroutineDispatcher providesMainDispatcher(DispatcherModule instance) {
    // Reads Dispatchers.getMain(); if that is null, requireNonNull throws NullPointerException
    // with the given message rather than returning null.
    return Objects.requireNonNull(Dispatchers.getMain(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
