/*
 * Holds the seven providers needed to build a PackageHistoryViewModel, but never creates one
 * itself. PackageHistoryViewModel_Factory_Impl reads these public fields when its create() runs.
 * Only providers are stored here, so no dependency is resolved at construction time. Each view
 * model built later receives whatever the providers return at that moment.
 */
package com.elrilor.resident.packages.ui;

import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.packages.domain.GetPackageGroupsUseCase;
import com.elrilor.resident.packages.domain.PackageDetailsUseCase;
import com.elrilor.resident.packages.domain.RefreshPackagesUseCase;

import java.time.format.DateTimeFormatter;

import javax.inject.Provider;

public final class PackageHistoryViewModel_Factory {
  public final Provider<GetPackageGroupsUseCase> packageGroupsUseCaseProvider;

  public final Provider<RefreshPackagesUseCase> refreshContentUseCaseProvider;

  public final Provider<PackageGroupToViewStateTransformer> packageGroupToViewStateTransformerProvider;

  public final Provider<PackageDetailsUseCase> packageDetailsUseCaseProvider;

  public final Provider<PackageDetailsToViewStateTransformer> packageDetailsToViewStateTransformerProvider;

  /**
   * This formatter is handed straight to the view model rather than reaching it through one of the
   * transformers.
   */
  public final Provider<DateTimeFormatter> dateFormatterProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  /**
   * Stores each provider unchanged and performs no null checks. A missing provider therefore fails
   * only later, when create() on the implementation calls get() on it.
   */
  public PackageHistoryViewModel_Factory(
      Provider<GetPackageGroupsUseCase> packageGroupsUseCaseProvider,
      Provider<RefreshPackagesUseCase> refreshContentUseCaseProvider,
      Provider<PackageGroupToViewStateTransformer> packageGroupToViewStateTransformerProvider,
      Provider<PackageDetailsUseCase> packageDetailsUseCaseProvider,
      Provider<PackageDetailsToViewStateTransformer> packageDetailsToViewStateTransformerProvider,
      Provider<DateTimeFormatter> dateFormatterProvider,
      Provider<NavigationStream> navigationStreamProvider) {
    this.packageGroupsUseCaseProvider = packageGroupsUseCaseProvider;
    this.refreshContentUseCaseProvider = refreshContentUseCaseProvider;
    this.packageGroupToViewStateTransformerProvider = packageGroupToViewStateTransformerProvider;
    this.packageDetailsUseCaseProvider = packageDetailsUseCaseProvider;
    this.packageDetailsToViewStateTransformerProvider = packageDetailsToViewStateTransformerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.navigationStreamProvider = navigationStreamProvider;
  }
}
