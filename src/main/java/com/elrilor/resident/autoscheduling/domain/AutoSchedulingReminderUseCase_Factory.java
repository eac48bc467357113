/*
 * Builds AutoSchedulingReminderUseCase objects for Dagger from three providers: a Preferences
 * DataStore, the packages repository and the user data repository. The constructor only keeps the
 * providers, so no dependency is resolved until get() runs.
 */
package com.elrilor.resident.autoscheduling.domain;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.elrilor.resident.core.domain.UserDataRepo;
import com.elrilor.resident.packages.domain.PackagesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoSchedulingReminderUseCase_Factory implements Factory<AutoSchedulingReminderUseCase> {
  public final Provider<DataStore<Preferences>> dataStoreProvider;

  public final Provider<PackagesRepo> packagesRepoProvider;

  public final Provider<UserDataRepo> userDataRepoProvider;

  public AutoSchedulingReminderUseCase_Factory(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<PackagesRepo> packagesRepoProvider,
      Provider<UserDataRepo> userDataRepoProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.packagesRepoProvider = packagesRepoProvider;
    this.userDataRepoProvider = userDataRepoProvider;
  }

  @Override
  public AutoSchedulingReminderUseCase get() {
    // Every call asks each provider afresh and returns a new use case; any sharing of the
    // DataStore or repositories comes from the providers' own scoping.
    return new AutoSchedulingReminderUseCase(dataStoreProvider.get(), packagesRepoProvider.get(), userDataRepoProvider.get());
  }
}
