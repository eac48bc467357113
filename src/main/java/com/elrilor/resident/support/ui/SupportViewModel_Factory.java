/*
 * Holds the providers for a SupportViewModel's four dependencies, three passed in and one fixed,
 * for SupportViewModel_Factory_Impl to read when it creates the view model; like the call view
 * model factory, it has no get method.
 */
package com.elrilor.resident.support.ui;

import com.elrilor.resident.app.ui.RouteUsesBottomNavLookup;
import com.elrilor.resident.app.ui.RouteUsesBottomNavLookup_Factory;
import com.elrilor.resident.core.domain.RaldatroUtils;
import com.elrilor.resident.core.domain.UserDataRepo;
import com.elrilor.resident.support.domain.ConciergeDataUseCase;

import javax.inject.Provider;

public final class SupportViewModel_Factory {
  public final Provider<RouteUsesBottomNavLookup> bottomNavLookupProvider;

  public final Provider<UserDataRepo> userDataRepoProvider;

  public final Provider<ConciergeDataUseCase> conciergeDataUseCaseProvider;

  public final Provider<RaldatroUtils> raldatroUtilsProvider;

  /**
   * Callers supply three providers; the fourth field is filled below without any argument, so it
   * cannot be overridden through this constructor.
   */
  public SupportViewModel_Factory(Provider<UserDataRepo> userDataRepoProvider,
      Provider<ConciergeDataUseCase> conciergeDataUseCaseProvider,
      Provider<RaldatroUtils> raldatroUtilsProvider) {
    // The bottom nav lookup has no dependencies, so its shared factory instance is used.
    this.bottomNavLookupProvider = RouteUsesBottomNavLookup_Factory.InstanceHolder.INSTANCE;
    this.userDataRepoProvider = userDataRepoProvider;
    this.conciergeDataUseCaseProvider = conciergeDataUseCaseProvider;
    this.raldatroUtilsProvider = raldatroUtilsProvider;
  }
}
