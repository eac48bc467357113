package com.elrilor.resident.scheduling.ui

import com.elrilor.resident.packages.data.PackageType
import kotlinx.coroutines.flow.first

private suspend fun DeliverySchedulingViewModel.onLeaveWaiverSelectionSuccess() {
    // Only the first emitted feature value is read; a null cachedPackage goes to SCHEDULED.
    if (oversizeFeatureUseCase(Unit).first() && cachedPackage?.fetchPackageType == PackageType.OVERSIZE) {
        onNewFlowCompleted()
    } else {
        schedulingStep.value = DeliverySchedulingViewModel.SchedulingStep.SCHEDULED
    }
}
