/*
 * Builds a BottomNavigationViewModel on each create call by pulling one value from every provider
 * stored in the delegate factory and passing them to the constructor. The providers are asked
 * again on every call, so whether two view models share a dependency depends on each provider, and
 * the bottom-nav lookup is always new.
 */
package com.elrilor.resident.app.ui;

import com.elrilor.resident.core.domain.UserDataRepo;
import com.elrilor.resident.storage.domain.HasStorageUseCase;
import com.elrilor.resident.treats.domain.SetTreatViewedUseCase;
import com.elrilor.resident.treats.domain.TreatsBottomNavStateUseCase;

public final class BottomNavigationViewModel_Factory_Impl implements BottomNavigationViewModel.Factory {
  public final BottomNavigationViewModel_Factory delegateFactory;

  public BottomNavigationViewModel_Factory_Impl(BottomNavigationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final BottomNavigationViewModel create() {
    BottomNavigationViewModel_Factory delegateFactory = this.delegateFactory;
    SetTreatViewedUseCase setTreatViewedUseCase = delegateFactory.setTreatViewedUseCaseProvider.get();
    UserDataRepo userDataRepo = delegateFactory.userDataRepoProvider.get();
    RouteUsesBottomNavLookup usesBottomNavLookup = delegateFactory.usesBottomNavLookupProvider.get();
    TreatsBottomNavStateUseCase treatsBottomNavStateUseCase = delegateFactory.treatsBottomNavStateUseCaseProvider.get();
    HasStorageUseCase hasStorageUseCase = delegateFactory.hasStorageUseCaseProvider.get();
    // The argument order follows BottomNavigationViewModel's constructor, where the lookup is
    // third. It does not follow the delegate factory's constructor, which takes no lookup.
    return new BottomNavigationViewModel(setTreatViewedUseCase, userDataRepo, usesBottomNavLookup,
        treatsBottomNavStateUseCase, hasStorageUseCase);
  }
}
