/*
 * Implements PackageHistoryViewModel.Factory on top of a wrapped PackageHistoryViewModel_Factory.
 * Each create() resolves all seven providers and passes the results to the view model constructor.
 * Because the providers are queried again on every call, two view models share a dependency only
 * if its provider returns the same instance.
 */
package com.elrilor.resident.packages.ui;

import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.packages.domain.GetPackageGroupsUseCase;
import com.elrilor.resident.packages.domain.PackageDetailsUseCase;
import com.elrilor.resident.packages.domain.RefreshPackagesUseCase;

import java.time.format.DateTimeFormatter;

public final class PackageHistoryViewModel_Factory_Impl implements PackageHistoryViewModel.Factory {
  public final PackageHistoryViewModel_Factory delegateFactory;

  public PackageHistoryViewModel_Factory_Impl(PackageHistoryViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PackageHistoryViewModel create() {
    // Copies the field into a local so the seven reads below all use one reference.
    PackageHistoryViewModel_Factory delegateFactory = this.delegateFactory;
    GetPackageGroupsUseCase packageGroupsUseCase = delegateFactory.packageGroupsUseCaseProvider.get();
    RefreshPackagesUseCase refreshContentUseCase = delegateFactory.refreshContentUseCaseProvider.get();
    PackageGroupToViewStateTransformer packageGroupToViewStateTransformer = delegateFactory.packageGroupToViewStateTransformerProvider.get();
    PackageDetailsUseCase packageDetailsUseCase = delegateFactory.packageDetailsUseCaseProvider.get();
    PackageDetailsToViewStateTransformer packageDetailsToViewStateTransformer = delegateFactory.packageDetailsToViewStateTransformerProvider.get();
    DateTimeFormatter dateFormatter = delegateFactory.dateFormatterProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    // All providers are resolved in the order above before the constructor runs, so any provider
    // failure happens before a view model exists.
    return new PackageHistoryViewModel(packageGroupsUseCase, refreshContentUseCase,
        packageGroupToViewStateTransformer, packageDetailsUseCase,
        packageDetailsToViewStateTransformer, dateFormatter, navigationStream);
  }
}
