/*
 * Gathers the provider for each of the fifteen dependencies of PackagesOverviewViewModel, but
 * builds no view model itself. PackagesOverviewViewModel_Factory_Impl reads these public fields in
 * create() and passes each resolved value to the view model constructor. Fourteen providers arrive
 * through the constructor. The QR code generator provider is instead fixed to a shared factory
 * instance, so a caller cannot substitute it. Providers are stored, not resolved, so nothing is
 * created until create() runs.
 */
package com.elrilor.resident.packages.ui;

import com.elrilor.resident.autoscheduling.domain.AutoSchedulingReminderUseCase;
import com.elrilor.resident.banner.domain.GetBannersUseCase;
import com.elrilor.resident.core.data.PrefManager;
import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.QRCodeGenerator;
import com.elrilor.resident.core.ui.QRCodeGenerator_Factory;
import com.elrilor.resident.packages.domain.GetPackageGroupsUseCase;
import com.elrilor.resident.packages.domain.PackageDetailsUseCase;
import com.elrilor.resident.packages.domain.RefreshPackagesUseCase;
import com.elrilor.resident.returns.domain.ReturnsUseCase;
import com.elrilor.resident.treats.domain.GetTreatsUseCase;
import com.elrilor.resident.warehouse_pickup.domain.WarehouseRepo;

import javax.inject.Provider;

public final class PackagesOverviewViewModel_Factory {
  public final Provider<GetTreatsUseCase> treatsUseCaseProvider;

  public final Provider<WarehouseRepo> warehouseRepoProvider;

  /**
   * The name says packages, but the type is GetPackageGroupsUseCase. The implementation passes its
   * value as the view model's third argument.
   */
  public final Provider<GetPackageGroupsUseCase> getPackagesUseCaseProvider;

  /**
   * Named for getting user data, but it supplies a UserDataUseCase. The implementation stores that
   * value in a local named userDataUseCase.
   */
  public final Provider<UserDataUseCase> getUserDataProvider;

  public final Provider<PackageDetailsUseCase> packageDetailsUseCaseProvider;

  /**
   * The same details transformer type that PackageHistoryViewModel receives. Here it sits beside
   * the package details use case that feeds it.
   */
  public final Provider<PackageDetailsToViewStateTransformer> packageDetailsToViewStateTransformerProvider;

  public final Provider<RefreshPackagesUseCase> refreshPackagesUseCaseProvider;

  public final Provider<AutoSchedulingReminderUseCase> autoSchedulingReminderUseCaseProvider;

  public final Provider<PackageGroupToViewStateTransformer> packageGroupToViewStateTransformerProvider;

  /**
   * Building one of these needs a date display transformer and a time formatter, as its own
   * factory's constructor shows.
   */
  public final Provider<PackageGroupToStatusVisualizerViewStateTransformer> statusVisualizerTransformerProvider;

  /**
   * Not a constructor parameter. The constructor always assigns QRCodeGenerator_Factory's shared
   * instance.
   */
  public final Provider<QRCodeGenerator> qrCodeGeneratorProvider;

  public final Provider<PrefManager> prefManagerProvider;

  public final Provider<ReturnsUseCase> returnsUseCaseProvider;

  public final Provider<NavigationStream> navigationStreamProvider;

  public final Provider<GetBannersUseCase> getBannersUseCaseProvider;

  /**
   * Takes fourteen providers in this order. The QR code generator, which comes between the status
   * visualizer transformer and the preference manager in the field list and in the view model's
   * arguments, is skipped here. Positional callers must leave it out.
   */
  public PackagesOverviewViewModel_Factory(Provider<GetTreatsUseCase> treatsUseCaseProvider,
      Provider<WarehouseRepo> warehouseRepoProvider,
      Provider<GetPackageGroupsUseCase> getPackagesUseCaseProvider,
      Provider<UserDataUseCase> getUserDataProvider,
      Provider<PackageDetailsUseCase> packageDetailsUseCaseProvider,
      Provider<PackageDetailsToViewStateTransformer> packageDetailsToViewStateTransformerProvider,
      Provider<RefreshPackagesUseCase> refreshPackagesUseCaseProvider,
      Provider<AutoSchedulingReminderUseCase> autoSchedulingReminderUseCaseProvider,
      Provider<PackageGroupToViewStateTransformer> packageGroupToViewStateTransformerProvider,
      Provider<PackageGroupToStatusVisualizerViewStateTransformer> statusVisualizerTransformerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ReturnsUseCase> returnsUseCaseProvider,
      Provider<NavigationStream> navigationStreamProvider,
      Provider<GetBannersUseCase> getBannersUseCaseProvider) {
    this.treatsUseCaseProvider = treatsUseCaseProvider;
    this.warehouseRepoProvider = warehouseRepoProvider;
    this.getPackagesUseCaseProvider = getPackagesUseCaseProvider;
    this.getUserDataProvider = getUserDataProvider;
    this.packageDetailsUseCaseProvider = packageDetailsUseCaseProvider;
    this.packageDetailsToViewStateTransformerProvider = packageDetailsToViewStateTransformerProvider;
    this.refreshPackagesUseCaseProvider = refreshPackagesUseCaseProvider;
    this.autoSchedulingReminderUseCaseProvider = autoSchedulingReminderUseCaseProvider;
    this.packageGroupToViewStateTransformerProvider = packageGroupToViewStateTransformerProvider;
    this.statusVisualizerTransformerProvider = statusVisualizerTransformerProvider;
    // The QR code generator has no dependencies, so its shared factory instance is used.
    this.qrCodeGeneratorProvider = QRCodeGenerator_Factory.InstanceHolder.INSTANCE;
    this.prefManagerProvider = prefManagerProvider;
    this.returnsUseCaseProvider = returnsUseCaseProvider;
    this.navigationStreamProvider = navigationStreamProvider;
    this.getBannersUseCaseProvider = getBannersUseCaseProvider;
  }
}
