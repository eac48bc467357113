/*
 * Implements SupportViewModel.Factory by reading the four providers of a SupportViewModel_Factory
 * and building a new SupportViewModel from their results on each create call.
 */
package com.elrilor.resident.support.ui;

import com.elrilor.resident.app.ui.RouteUsesBottomNavLookup;
import com.elrilor.resident.core.domain.RaldatroUtils;
import com.elrilor.resident.core.domain.UserDataRepo;
import com.elrilor.resident.support.domain.ConciergeDataUseCase;

public final class SupportViewModel_Factory_Impl implements SupportViewModel.Factory {
  public final SupportViewModel_Factory delegateFactory;

  public SupportViewModel_Factory_Impl(SupportViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SupportViewModel create() {
    // The route lookup comes from the shared factory instance set in the delegate's constructor,
    // while the other three come from injected providers; all four are resolved in constructor
    // order.
    RouteUsesBottomNavLookup bottomNavLookup = delegateFactory.bottomNavLookupProvider.get();
    UserDataRepo userDataRepo = delegateFactory.userDataRepoProvider.get();
    ConciergeDataUseCase conciergeDataUseCase = delegateFactory.conciergeDataUseCaseProvider.get();
    RaldatroUtils raldatroUtils = delegateFactory.raldatroUtilsProvider.get();
    return new SupportViewModel(bottomNavLookup, userDataRepo, conciergeDataUseCase, raldatroUtils);
  }
}
