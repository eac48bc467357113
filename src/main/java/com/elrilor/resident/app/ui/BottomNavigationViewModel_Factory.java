/*
 * Holds the providers that BottomNavigationViewModel_Factory_Impl reads when it builds a
 * BottomNavigationViewModel. Nothing is resolved here, only stored, so each dependency is obtained
 * later, once per create call.
 */
package com.elrilor.resident.app.ui;

import com.elrilor.resident.core.domain.UserDataRepo;
import com.elrilor.resident.storage.domain.HasStorageUseCase;
import com.elrilor.resident.treats.domain.SetTreatViewedUseCase;
import com.elrilor.resident.treats.domain.TreatsBottomNavStateUseCase;

import javax.inject.Provider;

public final class BottomNavigationViewModel_Factory {
  public final Provider<SetTreatViewedUseCase> setTreatViewedUseCaseProvider;

  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<RouteUsesBottomNavLookup> usesBottomNavLookupProvider;

  public final Provider<TreatsBottomNavStateUseCase> treatsBottomNavStateUseCaseProvider;

  public final Provider<HasStorageUseCase> hasStorageUseCaseProvider;

  /**
   * The raw Provider parameters go into typed fields unchecked, so a provider of the wrong type
   * fails with ClassCastException only when create reads its value.
   */
  public BottomNavigationViewModel_Factory(
      Provider setTreatViewedUseCaseProvider,
      Provider userDataRepoProvider,
      Provider treatsBottomNavStateUseCaseProvider,
      Provider hasStorageUseCaseProvider) {
    // The lookup always comes from the shared factory instance
    RouteUsesBottomNavLookup_Factory lookupFactory = RouteUsesBottomNavLookup_Factory.InstanceHolder.INSTANCE;
    this.setTreatViewedUseCaseProvider = setTreatViewedUseCaseProvider;
    this.userDataRepoProvider = userDataRepoProvider;
    // RouteUsesBottomNavLookup_Factory builds a new lookup on each get, so every view model
    // created gets its own lookup.
    this.usesBottomNavLookupProvider = lookupFactory;
    this.treatsBottomNavStateUseCaseProvider = treatsBottomNavStateUseCaseProvider;
    this.hasStorageUseCaseProvider = hasStorageUseCaseProvider;
  }
}
