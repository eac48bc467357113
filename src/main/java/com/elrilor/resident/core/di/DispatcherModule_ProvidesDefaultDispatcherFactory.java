/*
 * Supplies the Default coroutine dispatcher from kotlinx.coroutines to anything that asks this
 * factory for a CoroutineDispatcher.
 */
package com.elrilor.resident.core.di;

import dagger.internal.Factory;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  public final DispatcherModule module;

  public DispatcherModule_ProvidesDefaultDispatcherFactory(DispatcherModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    // Objects.requireNonNull throws NullPointerException with this message if
    // Dispatchers.getDefault() yields null, so a null is never handed to callers.
    return Objects.requireNonNull(Dispatchers.getDefault(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
