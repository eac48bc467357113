package com.elrilor.resident.scheduling.ui

import androidx.lifecycle.viewModelScope
import com.elrilor.resident.packages.data.DeliveryOption
import com.elrilor.resident.packages.data.PackageType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun DeliverySchedulingViewModel.clickSubmit() {
    val option: DeliveryOption = selectedOption.value ?: return
    // With the oversize feature on, an oversize package not set for warehouse pickup skips the old
    // submit flow and goes to leave-at-door handling.
    if (oversizeFeatureUseCase(Unit).first() &&
        cachedPackage?.fetchPackageType == PackageType.OVERSIZE &&
        option != DeliveryOption.WarehousePickup
    ) {
        if (warehouseSupportsLeave()) {
            schedulingStep.value = DeliverySchedulingViewModel.SchedulingStep.LEAVE_AT_DOOR_SELECTION
        } else {
            // If the warehouse cannot leave packages, leave is declined directly with terms passed
            // as checked.
            viewModelScope.launch {
                onLeaveAtDoorSelection(false, true)
            }
        }
        return
    }
    val value = selectedOption.value
    if (value != null) {
        // LOADING shows until the old flow sets the final step.
        schedulingStep.value = DeliverySchedulingViewModel.SchedulingStep.LOADING
        viewModelScope.launch {
            clickSubmitOldFlow(value)
        }
    }
}
