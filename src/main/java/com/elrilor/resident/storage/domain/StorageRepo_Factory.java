/*
 * Builds a StorageRepo from the AuthenticatedApi client and a Preferences DataStore. Each is
 * fetched from its provider only when get() is called.
 */
package com.elrilor.resident.storage.domain;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.elrilor.resident.core.data.AuthenticatedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageRepo_Factory implements Factory<StorageRepo> {
  public final Provider<AuthenticatedApi> apiProvider;

  public final Provider<DataStore<Preferences>> prefsProvider;

  public StorageRepo_Factory(Provider<AuthenticatedApi> apiProvider,
      Provider<DataStore<Preferences>> prefsProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Each call constructs a separate StorageRepo; the API and DataStore passed in are whatever
   * their providers return.
   */
  @Override
  public StorageRepo get() {
    return new StorageRepo(apiProvider.get(), prefsProvider.get());
  }
}
