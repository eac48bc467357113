/*
 * Supplies StorageMapper instances for Dagger: each get() call builds a new StorageMapper, and
 * InstanceHolder keeps one shared factory instance.
 */
package com.elrilor.resident.storage.mappers;

import dagger.internal.Factory;

public final class StorageMapper_Factory implements Factory<StorageMapper> {
  @Override
  public StorageMapper get() {
    return new StorageMapper();
  }

  public static final class InstanceHolder {
    public static final StorageMapper_Factory INSTANCE = new StorageMapper_Factory();
  }
}
