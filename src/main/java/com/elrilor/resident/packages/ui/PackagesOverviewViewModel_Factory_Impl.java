/*
 * Implements PackagesOverviewViewModel.Factory by resolving every provider held by a wrapped
 * PackagesOverviewViewModel_Factory. The fifteen resulting values go to the
 * PackagesOverviewViewModel constructor. The delegate is set once at construction and used by
 * every create() call. Each call queries all providers again, so whether two view models share a
 * dependency depends only on the providers' own scoping. Nothing is cached in this class.
 */
package com.elrilor.resident.packages.ui;

import com.elrilor.resident.autoscheduling.domain.AutoSchedulingReminderUseCase;
import com.elrilor.resident.banner.domain.GetBannersUseCase;
import com.elrilor.resident.core.data.PrefManager;
import com.elrilor.resident.core.domain.UserDataUseCase;
import com.elrilor.resident.core.ui.NavigationStream;
import com.elrilor.resident.core.ui.QRCodeGenerator;
import com.elrilor.resident.packages.domain.GetPackageGroupsUseCase;
import com.elrilor.resident.packages.domain.PackageDetailsUseCase;
import com.elrilor.resident.packages.domain.RefreshPackagesUseCase;
import com.elrilor.resident.returns.domain.ReturnsUseCase;
import com.elrilor.resident.treats.domain.GetTreatsUseCase;
import com.elrilor.resident.warehouse_pickup.domain.WarehouseRepo;

public final class PackagesOverviewViewModel_Factory_Impl implements PackagesOverviewViewModel.Factory {
  public final PackagesOverviewViewModel_Factory delegateFactory;

  public PackagesOverviewViewModel_Factory_Impl(PackagesOverviewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PackagesOverviewViewModel create() {
    // Copies the field into a local so all fifteen reads below go through one reference.
    PackagesOverviewViewModel_Factory delegateFactory = this.delegateFactory;
    GetTreatsUseCase treatsUseCase = delegateFactory.treatsUseCaseProvider.get();
    WarehouseRepo warehouseRepo = delegateFactory.warehouseRepoProvider.get();
    GetPackageGroupsUseCase getPackagesUseCase = delegateFactory.getPackagesUseCaseProvider.get();
    // The local is named for the type rather than for the delegate's getUserDataProvider field.
    UserDataUseCase userDataUseCase = delegateFactory.getUserDataProvider.get();
    PackageDetailsUseCase packageDetailsUseCase = delegateFactory.packageDetailsUseCaseProvider.get();
    PackageDetailsToViewStateTransformer packageDetailsToViewStateTransformer = delegateFactory.packageDetailsToViewStateTransformerProvider.get();
    RefreshPackagesUseCase refreshPackagesUseCase = delegateFactory.refreshPackagesUseCaseProvider.get();
    AutoSchedulingReminderUseCase autoSchedulingReminderUseCase = delegateFactory.autoSchedulingReminderUseCaseProvider.get();
    PackageGroupToViewStateTransformer packageGroupToViewStateTransformer = delegateFactory.packageGroupToViewStateTransformerProvider.get();
    PackageGroupToStatusVisualizerViewStateTransformer statusVisualizerTransformer = delegateFactory.statusVisualizerTransformerProvider.get();
    // This provider is always QRCodeGenerator_Factory's shared instance, set in the delegate's
    // constructor. It is resolved here like the others.
    QRCodeGenerator qrCodeGenerator = delegateFactory.qrCodeGeneratorProvider.get();
    PrefManager prefManager = delegateFactory.prefManagerProvider.get();
    ReturnsUseCase returnsUseCase = delegateFactory.returnsUseCaseProvider.get();
    NavigationStream navigationStream = delegateFactory.navigationStreamProvider.get();
    GetBannersUseCase getBannersUseCase = delegateFactory.getBannersUseCaseProvider.get();
    // Argument order follows the delegate's field order, including the QR code generator between
    // the status visualizer transformer and the preference manager. A new dependency must be added
    // in matching positions in the field list, in this local block and in the constructor call.
    return new PackagesOverviewViewModel(treatsUseCase, warehouseRepo, getPackagesUseCase,
        userDataUseCase, packageDetailsUseCase, packageDetailsToViewStateTransformer,
        refreshPackagesUseCase, autoSchedulingReminderUseCase, packageGroupToViewStateTransformer,
        statusVisualizerTransformer, qrCodeGenerator, prefManager, returnsUseCase,
        navigationStream, getBannersUseCase);
  }
}
