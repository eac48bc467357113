/*
 * Supplies PrefManager objects. get() reads an Android Context from the stored provider and passes
 * it in, building a new PrefManager on every call.
 */
package com.elrilor.resident.core.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrefManager_Factory implements Factory<PrefManager> {
  public final Provider<Context> contextProvider;

  public PrefManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefManager get() {
    return new PrefManager(contextProvider.get());
  }
}
